/*
 * Plugs a vertical RecyclerView into PullToRefreshBase. It creates the list and answers the base
 * class's two edge checks from the list's attached children. The first check is whether the first
 * item sits at the very top, and the second is whether the last adapter item's bottom is within
 * the list. These checks read refreshableView, so they rely on it being the RecyclerView that
 * createRefreshableView returned.
 */
package com.lib.component.ptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支持RecyclerView 下拉回弹刷新.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase {
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        // Gives the list a fixed id from the app's resources, so the same id is found on every
        // inflation of this view.
        recyclerView.setId(com.rt.b2b.delivery.R.id.recyclerview);
        return recyclerView;
    }

    @Override
    protected boolean isLastItemVisible() {
        // The last attached child must map to a real adapter position (not -1) and that position
        // must be the final item, for example position 19 of 20 items. Its bottom must also not
        // extend below the list's bottom edge.
        if (((RecyclerView) refreshableView).getChildPosition(((RecyclerView) refreshableView).getChildAt(((RecyclerView) refreshableView).getChildCount() - 1)) >= 0 && ((RecyclerView) refreshableView).getChildPosition(((RecyclerView) refreshableView).getChildAt(((RecyclerView) refreshableView).getChildCount() - 1)) >= ((RecyclerView) refreshableView).getAdapter().getItemCount() - 1) {
            return ((RecyclerView) refreshableView).getChildAt(((RecyclerView) refreshableView).getChildCount() - 1).getBottom() <= ((RecyclerView) refreshableView).getBottom();
        } else {
            return false;
        }
    }

    @Override
    protected boolean isFirstItemVisible() {
        // An empty list counts as scrolled to the top, so pull-down is allowed.
        if (((RecyclerView) refreshableView).getChildCount() <= 0) {
            return true;
        }
        if (((RecyclerView) refreshableView).getChildPosition(((RecyclerView) refreshableView).getChildAt(0)) == 0) {
            // The first item must be attached and its top edge must be at exactly 0 in the list's
            // coordinates; any scroll offset returns false.
            return ((RecyclerView) refreshableView).getChildAt(0).getTop() == 0;
        } else {
            return false;
        }
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }
}
