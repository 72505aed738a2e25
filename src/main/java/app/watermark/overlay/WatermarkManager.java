/*
 * A single shared instance puts watermarks on views by wrapping their backgrounds in
 * WatermarkDrawable. A FrameLayout, such as an activity's content root, gets one full-size child
 * tagged R.id.fl_water_mark, and the watermark goes on that child. Later calls reuse the child and
 * only swap its painter. Any other view has its own background wrapped. setPainter stores the
 * default used by applyDefaultToActivity, which draws nothing until one is set.
 */
package app.watermark.overlay;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import lib.watermark.R;

public class WatermarkManager {
    private static final WatermarkPainter NO_OP_PAINTER = new WatermarkPainter() {
        @Override
        public void draw(Canvas canvas, int width, int height) {

        }
    };

    private WatermarkPainter painter = NO_OP_PAINTER;

    public void setPainter(WatermarkPainter painter) {
        if (painter == null) {
            this.painter = NO_OP_PAINTER;
        } else {
            this.painter = painter;
        }
    }

    /**
     * Passes the painter held now; views applied earlier keep theirs until applied again.
     */
    public void applyDefaultToActivity(Activity activity) {
        this.applyToActivity(activity, painter);
    }

    public void applyToActivity(Activity activity, WatermarkPainter painter) {
        View rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        this.applyToView(rootView, painter);
    }

    public void applyToView(View view, WatermarkPainter painter) {
        if (view instanceof FrameLayout) {
            FrameLayout f = (FrameLayout) view;
            // Added last as a full-size child, the layer draws above the children already present.
            FrameLayout waterMarkView = (FrameLayout) f.findViewById(R.id.fl_water_mark);
            if (waterMarkView == null) {
                FrameLayout v = new FrameLayout(f.getContext());
                v.setId(R.id.fl_water_mark);
                f.addView(v, new FrameLayout.LayoutParams(-1, -1));
                addWatermarkDrawable(v, painter);
            } else {
                Drawable bg = waterMarkView.getBackground();
                if (bg instanceof WatermarkDrawable) {
                    ((WatermarkDrawable) bg).setPainter(painter);
                } else {
                    addWatermarkDrawable(waterMarkView, painter);
                }
                // Needed because swapping the painter alone triggers no redraw.
                waterMarkView.invalidate();
            }
        } else {
            // Each call wraps the current background again, so repeated calls nest
            // WatermarkDrawables.
            addWatermarkDrawable(view, painter);
        }
    }

    private void addWatermarkDrawable(View view, WatermarkPainter painter) {
        // The old background, possibly null, keeps drawing underneath the watermark.
        Drawable withBg = view.getBackground();
        view.setBackground(new WatermarkDrawable(withBg, painter));
    }

    private WatermarkManager() {
    }

    public final static WatermarkManager getInstance() {
        return InstanceHolder.instance;
    }

    // Lazily created singleton
    private abstract static class InstanceHolder {
        /**
         * Java class initialization creates this once, on the first getInstance call.
         */
        private final static WatermarkManager instance = new WatermarkManager();
    }
}
