/*
 * Shows a looping downward sweep. A background drawable and a mesh drawable both get bounds from
 * the top of the view down to a height that grows with an animation's progress, restarting every
 * 1500 ms. The drawables and the animation are created when the view is attached and released when
 * it is detached. onDraw draws nothing while no animation exists.
 */
package com.rt.b2b.delivery.management.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.rt.b2b.delivery.R;

public class ScanRectView extends View {

    private Drawable bgDrawable;
    private Drawable meshDrawable;

    private SweepAnimation sweepAnimation;

    public ScanRectView(Context context) {
        super(context);
    }

    public ScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        bgDrawable = getResources().getDrawable(R.drawable.bg_scan_rect_view);
        meshDrawable = getResources().getDrawable(R.drawable.mesh_line_scan_rect_view);

        sweepAnimation = new SweepAnimation();
        sweepAnimation.setDuration(1500);
        sweepAnimation.setFillBefore(true);
        sweepAnimation.setFillAfter(true);
        sweepAnimation.setRepeatCount(Animation.INFINITE);
        sweepAnimation.setRepeatMode(Animation.RESTART);
        this.startAnimation(sweepAnimation);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bgDrawable.setCallback(null);
        bgDrawable = null;

        meshDrawable.setCallback(null);
        meshDrawable = null;

        sweepAnimation.cancel();
        sweepAnimation = null;

        this.setAnimation(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec too, so the height is measured under the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(sweepAnimation != null){
            int right = getWidth();
            // Example: a 600 px tall view at progress 0.25 draws down to 150.
            int bottom = (int) (getHeight() * sweepAnimation.getProgress());

            bgDrawable.setBounds(0, 0, right, bottom);
            bgDrawable.draw(canvas);

            meshDrawable.setBounds(0, 0, right, bottom);
            meshDrawable.draw(canvas);

            // Requests another frame at once so the sweep keeps redrawing while the animation
            // runs.
            invalidate();
        }
    }

    protected class SweepAnimation extends Animation {
        private float progress = 0f;

        protected float getProgress(){
            return progress;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Resets progress so each start begins the sweep from the top.
            progress = 0f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Only records the time; the view applies no transformation itself and reads the
            // progress in onDraw.
            this.progress = interpolatedTime;
        }
    }
}
