/*
 * Draws a watermark onto a canvas covering width by height pixels.
 */
package app.watermark.overlay;

import android.graphics.Canvas;

public interface WatermarkPainter {
    void draw(Canvas canvas, int width, int height);
}
