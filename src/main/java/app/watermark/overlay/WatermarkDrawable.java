/*
 * Draws the wrapped background, then lets the painter draw over it, sized from the origin to the
 * bounds' right and bottom edges.
 */
package app.watermark.overlay;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class WatermarkDrawable extends WrappedDrawable {
    private WatermarkPainter painter;

    public WatermarkDrawable(Drawable drawable, WatermarkPainter painter) {
        super(drawable);
        this.painter = painter;
    }

    /**
     * Does not redraw by itself; WatermarkManager invalidates the view after swapping.
     */
    public void setPainter(WatermarkPainter painter) {
        this.painter = painter;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final int w = getBounds().right;
        final int h = getBounds().bottom;
        if (w <= 0 || h <= 0) {
            return;
        }
        painter.draw(canvas, w, h);
    }
}
