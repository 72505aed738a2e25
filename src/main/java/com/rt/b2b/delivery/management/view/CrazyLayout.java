/*
 * Lays out two children side by side and sizes itself to the taller of the two. The first child
 * sits at the left and the second sits directly after it. onMeasure measures both against the full
 * width, then shrinks only the first if their widths together overflow. onLayout places them from
 * those measured widths. Only the first two children are used, so at least two must be present.
 */
package com.rt.b2b.delivery.management.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CrazyLayout extends ViewGroup {

	public CrazyLayout(Context context) {
		super(context);
	}

	public CrazyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View frontView = getChildAt(0);
		View backView = getChildAt(1);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		LayoutParams frontLP = frontView.getLayoutParams();
		int frontWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
		int frontHeightMeasureSpec = 0;
		// A positive layout height is a fixed pixel size and is enforced exactly. MATCH_PARENT,
		// WRAP_CONTENT or 0 lets the child pick its own height.
		if (frontLP != null && frontLP.height > 0) {
			frontHeightMeasureSpec = MeasureSpec.makeMeasureSpec(frontLP.height, MeasureSpec.EXACTLY);
		} else {
			frontHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		// 测量前面
		frontView.measure(frontWidthMeasureSpec, frontHeightMeasureSpec);

		// 测量后面
		LayoutParams backLP = backView.getLayoutParams();
		int backWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
		int backHeightMeasureSpec = 0;
		if (backLP != null && backLP.height > 0) {
			backHeightMeasureSpec = MeasureSpec.makeMeasureSpec(backLP.height, MeasureSpec.EXACTLY);
		} else {
			backHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		backView.measure(backWidthMeasureSpec, backHeightMeasureSpec);

		// 2个孩子总宽过大时压缩前面的宽度
		int frontMeasureWidth = frontView.getMeasuredWidth();
		int backMeasureWidth = backView.getMeasuredWidth();

		int measureWidth = frontMeasureWidth + backMeasureWidth;
		// Example: width 300, front 220 and back 120 give 340, so the front is remeasured at
		// exactly 300 - 120 = 180 and the back keeps its full width.
		if (measureWidth > widthSize) {
			frontWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize - backMeasureWidth, MeasureSpec.EXACTLY);
			frontView.measure(frontWidthMeasureSpec, frontHeightMeasureSpec);
		}

		// 父布局。根据孩子的高度去确定自身的高度

		int frontMeasureHeight = frontView.getMeasuredHeight();
		int backMeasureHeight = backView.getMeasuredHeight();

		int heightSpec = MeasureSpec.makeMeasureSpec(frontMeasureHeight > backMeasureHeight ? frontMeasureHeight : backMeasureHeight,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		View frontView = getChildAt(0);
		View backView = getChildAt(1);

		int frontWidth = frontView.getMeasuredWidth();
		// The front child is stretched to this layout's full height, while the back child keeps
		// its own measured height; both are anchored at the top.
		int frontHeight = b - t;
		int backWidth = backView.getMeasuredWidth();
		int backHeight = backView.getMeasuredHeight();

		frontView.layout(0, 0, frontWidth, frontHeight);
		// 布局第2个容器
		backView.layout(frontWidth, 0, frontWidth + backWidth, backHeight);

	}

}
