/*
 * Builds a horizontal row of equal-width text tabs, separated by thin divider views, with a
 * colored bar under the selected tab's text that moves to a newly chosen tab. setTitles creates
 * the tabs. A tap, clickTab or selectTab moves the selection, recolors the two affected tabs and
 * measures both from the current layout. The bar's edges are blended between the old and new tab
 * by a fraction, which comes from the animator or is 1 for an instant move, and onDraw paints it.
 * Taps report the new index to the listener.
 */
package com.rt.b2b.delivery.management.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomTabView extends LinearLayout {


    /**
     * Indexed by tab position. The layout's own children also include dividers, so getChildAt
     * indices do not match tab indices.
     */
    private TextView[] tabViews;
    private int tabCount;

    /**
     * Old and new selected tab. toPosition.index is the current selection, and setTitles resets
     * both to 0.
     */
    private TabPosition fromPosition = new TabPosition();
    private TabPosition toPosition = new TabPosition();
    private IndicatorState indicatorState = new IndicatorState();

    /**
     * Width of the bar's text span as last computed; both onDraw and updateIndicator write it.
     */
    private int textWidth = 0;
    private int textSize;
    private int normalTextColor;
    private int selectedTextColor;
    private int dividerWidth;
    private int dividerHeight;
    private int dividerColor;
    private int indicatorHeight;
    private int indicatorColor;

    private String[] tabTitles;
    private boolean hasTitles = false;

    private ValueAnimator indicatorAnimator;
    private Paint textPaint;
    private Paint indicatorPaint;

    public OnTabChangeListener onTabChangeListener;

    private class TabPosition {
        private int index;
        private int left;
        private int width;
        private int textOffset;
    }

    private class IndicatorState {
        private int indicatorLeft;
        private int indicatorTop;
        private int indicatorRight;
        private int indicatorBottom;
        private int widthDelta;

        /**
         * False makes onDraw recompute the bar from the selected tab's current layout, including
         * top and bottom, which nothing else sets.
         */
        private boolean initialized = false;
    }

    public CustomTabView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        if(attrs != null){
            // Attributes are read by index, and their defaults apply only here; with no
            // AttributeSet every size and color stays 0.
            TypedArray ta = context.obtainStyledAttributes(attrs, com.rt.b2b.delivery.ViewAttrs.Styleable.CustomTabView);
            textSize = ta.getDimensionPixelOffset(8, 32);
            normalTextColor = ta.getColor(7, 0xFF000000);
            selectedTextColor = ta.getColor(6, 0xFF0000FF);

            dividerWidth = ta.getDimensionPixelOffset(2, 1);
            dividerHeight = ta.getDimensionPixelOffset(1, 40);
            dividerColor = ta.getColor(0, 0xFF888888);

            indicatorHeight = ta.getDimensionPixelOffset(4, 4);
            indicatorColor = ta.getColor(3, 0xFF0000FF);
            ta.recycle();
        }
        // initPaint reads indicatorColor, so it has to run after the attributes are read.
        initPaint();
        initAnimator();
    }

    private void initPaint(){
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setDither(true);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(indicatorColor);
    }

    private void initAnimator(){
        indicatorAnimator = ValueAnimator.ofFloat(0, 1);
        indicatorAnimator.setDuration(220);
        indicatorAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction has already passed through the overshoot interpolator, so
                // it can run a little past 1, and the bar briefly passes the target tab before
                // settling.
                updateIndicator(animation.getAnimatedFraction());
            }
        });
    }


    public void setTitles(String[] titles){
        if(titles == null){
            return;
        }
        hasTitles = true;
        tabTitles = titles;
        // The tab count is fixed here; updateTitles only accepts arrays of this same length.
        tabCount = tabTitles.length;
        toPosition.index = 0;
        fromPosition.index = 0;
        refreshTabViews();

    }

    public void updateTitles(String[] titles){
        if(!hasTitles || titles == null || titles.length != tabTitles.length){
            return;
        }
        tabTitles = titles;
        refreshTabViews();
    }

    public void selectTab(int position, boolean isAnimate){

        if(indicatorAnimator.isRunning()){
            indicatorAnimator.cancel();
        }
        // Choosing the current tab only marks the bar for recomputation on the next draw, which
        // realigns it if layout or text changed.
        if(position == toPosition.index ){
            indicatorState.initialized = false;
            invalidate();
            return;
        }

        fromPosition.index = toPosition.index;
        toPosition.index = position;

        updateTabColors();
        // Positions come from getLeft and getWidth, so the tabs must already be laid out; before
        // layout they read 0.
        computeTabPositions();

        if(isAnimate){
            animateIndicator();
        }else {
            updateIndicator(1);
        }
    }

    public void clickTab(int position){
        if(tabViews == null || position < 0 || position >= tabViews.length){
            return;
        }

        // performClick routes the call into tabClickListener, so unlike selectTab it also notifies
        // onTabChangeListener.
        tabViews[position].performClick();

    }

    private void updateIndicator(float time){
        // Example: moving from a tab at left 0, width 200, text 80 (offset 60) to one at left 200,
        // text 120 (offset 40), time 0.5 gives left 100 + 50 = 150, width 80 + 20 = 100 and right
        // 250. Only left and right move; top and bottom stay as onDraw set them.
        indicatorState.indicatorLeft = (int)(fromPosition.left + (toPosition.left - fromPosition.left) * time)
                + (int)(fromPosition.textOffset + (toPosition.textOffset - fromPosition.textOffset) * time);

        textWidth = (int)(fromPosition.width + indicatorState.widthDelta * time);
        indicatorState.indicatorRight = indicatorState.indicatorLeft + textWidth;

        invalidate();

    }

    private void computeTabPositions() {
        fromPosition.left = tabViews[fromPosition.index].getLeft();
        fromPosition.width = measureTextWidth(fromPosition.index);
        // Offset that centers the text inside its tab: half the space left beside the text.
        fromPosition.textOffset = (int)((tabViews[fromPosition.index].getWidth() - fromPosition.width) / 2.0f);

        toPosition.left = tabViews[toPosition.index].getLeft();
        toPosition.width = measureTextWidth(toPosition.index);
        toPosition.textOffset = (int)((tabViews[toPosition.index].getWidth() - toPosition.width) / 2.0f);
        indicatorState.widthDelta = toPosition.width - fromPosition.width;
    }

    private int measureTextWidth(int index){
        // textPaint exists only after the first tabs are built; until then every text measures 0.
        if(textPaint == null ){
            return 0;
        }
        // Measures with the paint captured from the first tab; every tab gets the same text size.
        return (int) textPaint.measureText(tabViews[index].getText().toString());
    }

    public interface OnTabChangeListener{
        void onChange(int index);
    }

    private void animateIndicator(){
        if(indicatorAnimator.isRunning()){
            indicatorAnimator.cancel();
        }
        indicatorAnimator.start();
    }

    private void updateTabColors(){
        tabViews[fromPosition.index].setTextColor(normalTextColor);
        tabViews[toPosition.index].setTextColor(selectedTextColor);
    }

    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the tab index set in refreshTabViews.
            int position = (Integer)v.getTag();
            if(position == toPosition.index){
                return;
            }
            if(position >= 0 && position < tabCount){
                selectTab(position, true);
                // The listener fires only after selectTab has moved the selection, and never for a
                // tap on the already selected tab.
                if(onTabChangeListener != null){
                    onTabChangeListener.onChange(position);
                }
            }
        }
    };

    private void refreshTabViews(){
        // A new number of titles rebuilds the tabs; the same number only renames them.
        if(tabViews == null || tabViews.length != tabCount){
            removeAllViews();
            tabViews = new TextView[tabCount];
            for(int i = 0; i < tabCount; i++){
                tabViews[i] = new TextView(getContext());
                tabViews[i].setTag(i);
                tabViews[i].setGravity(Gravity.CENTER);
                tabViews[i].setOnClickListener(tabClickListener);
                tabViews[i].setTextColor(i == toPosition.index ? selectedTextColor : normalTextColor);
                tabViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tabViews[i].setText(tabTitles[i]);
                // textPaint is taken once, from the first tab ever created, and kept when tabs are
                // rebuilt.
                if(textPaint == null){
                    textPaint = tabViews[i].getPaint();
                }

                // Width 0 with weight 1 shares the width left after the fixed-size dividers
                // equally among the tabs.
                LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                addView(tabViews[i], tabParams);

                // Dividers go only between tabs, so n tabs get n - 1 dividers.
                if(tabCount > 1 && i != tabCount - 1){
                    View divider = new View(getContext());
                    divider.setBackgroundColor(dividerColor);
                    addView(divider, dividerWidth, dividerHeight);
                }
            }
        }else {
            for(int i = 0; i < tabCount; i++){
                tabViews[i].setText(tabTitles[i]);
            }
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);
    }

    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Nothing is drawn before any titles are set.
        if(tabCount <= 0){
            return;
        }
        if(!indicatorState.initialized){
            indicatorState.initialized = true;
            textWidth = measureTextWidth(toPosition.index);
            // Centers the bar under the selected tab's text. It spans from indicatorHeight above
            // the tab's bottom edge down to getBottom().
            indicatorState.indicatorLeft = (int)(tabViews[toPosition.index].getLeft()
                    + (tabViews[toPosition.index].getWidth() - textWidth) / 2.0f);
            indicatorState.indicatorTop = tabViews[toPosition.index].getBottom() - indicatorHeight;
            indicatorState.indicatorRight = indicatorState.indicatorLeft + textWidth;
            indicatorState.indicatorBottom = getBottom();
        }

        canvas.drawRect(indicatorState.indicatorLeft, indicatorState.indicatorTop, indicatorState.indicatorRight, indicatorState.indicatorBottom, indicatorPaint);
    }

    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        // Stops the animator so it makes no further indicator updates once the view is detached.
        if(indicatorAnimator != null && indicatorAnimator.isRunning()){
            indicatorAnimator.cancel();
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener){
        onTabChangeListener = listener;
    }

}
