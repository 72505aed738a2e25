/*
 * Draws the stored texts as a repeating, tilted watermark. setTexts keeps the non-empty strings.
 * Each draw measures them and joins them into one run, with textGap between texts. It then tiles
 * that run in rows over an offscreen bitmap rotated by rotation degrees. Finally it copies the
 * bitmap onto the target canvas at the padding offset.
 */
package app.watermark.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;
import app.util.EmptyUtils;

public class TextWatermark implements WatermarkPainter {
    private final Paint paint;
    private final List texts;
    /**
     * Insets in left, top, right, bottom order. The bitmap shrinks by left+right and top+bottom
     * and is drawn at (left, top); the constructor sets only the top.
     */
    private final int[] padding;

    private int textSize;
    private int shadowColor = Color.argb(0x3f, 0, 0, 0);
    private int textGap;
    private int horizontalGap;
    private int verticalGap;
    /**
     * Degrees for Canvas.rotate. A negative value turns the text counterclockwise, so rows rise to
     * the right.
     */
    private float rotation = -20;

    public TextWatermark(Context context) {
        textSize = DisplayUtils.getInstance().dpToPx(context, 11);

        paint = new Paint();
        paint.setColor(shadowColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        padding = new int[] {0, DisplayUtils.getInstance().dpToPx(context, 44), 0, 0};

        textGap = DisplayUtils.getInstance().dpToPx(context, 9);
        horizontalGap = DisplayUtils.getInstance().dpToPx(context, 80);
        verticalGap = DisplayUtils.getInstance().dpToPx(context, 50);

        texts = new ArrayList(2);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        if (EmptyUtils.isListEmpty(texts)) {
            return;
        }
        // At this rotation every bitmap pixel maps to a rotated y between 0 and the diagonal, so
        // rows down to it cover the bitmap; 300 by 400 gives 500.
        final int diagonal = (int) Math.sqrt(width * width + height * height);
        paint.setColor(shadowColor);
        paint.setTextSize(textSize);

        float textWidth;
        float allTextWidth = 0;
        float[] textWidths = new float[texts.size()];
        String text;
        for (int i = 0; i < texts.size(); i++) {
            text = (String) texts.get(i);
            textWidth = paint.measureText(text);
            textWidths[i] = textWidth;
            allTextWidth += textWidth + textGap;
        }
        // Drops the gap after the last text, e.g. widths 40 and 60 with gap 9 give 49 + 69 - 9 =
        // 109.
        allTextWidth -= textGap;

        // Bitmap.createBitmap throws on an empty size, so an area no larger than the padding gets
        // no watermark.
        if (width - padding[0] - padding[2] <= 0 || height - padding[1] - padding[3] <= 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(width - padding[0] - padding[2], height - padding[1] - padding[3], Bitmap.Config.ARGB_8888);
        Canvas bmpCanvas = new Canvas(bmp);

        bmpCanvas.rotate(rotation);

        // Tile the texts row by row over the rotated canvas, shifting every other row sideways
        for (int y = 0, xi = 0; y <= diagonal; y += textSize + verticalGap, xi++) {
            // Starting a full width left of the origin covers pixels that the rotation moves to
            // negative x. Each run is followed by horizontalGap.
            for (float x = -width + xi % 2 * horizontalGap; x < width; x += allTextWidth + horizontalGap) {
                float textX = x;
                for (int i = 0; i < texts.size(); i++) {
                    bmpCanvas.drawText((String) texts.get(i), textX, y, paint);
                    textX += textWidths[i] + textGap;
                }
            }
        }

        canvas.drawBitmap(bmp, padding[0], padding[1], null);
    }

    /**
     * Clearing first means a null or empty array leaves no texts, so draw then returns at once.
     */
    public void setTexts(String[] texts) {
        this.texts.clear();

        if (EmptyUtils.isArrayEmpty(texts)) {
            return;
        }
        for (String text : texts) {
            if (!EmptyUtils.isEmptyString(text)) {
                this.texts.add(text);
            }
        }
    }
}
