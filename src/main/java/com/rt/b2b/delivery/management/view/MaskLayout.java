/*
 * Draws a square scanning frame over a FrameLayout's content. Filled white squares go at the four
 * corners, then the inside of the frame is cleared so only thin L-shaped corner marks remain. A
 * dark shadow line and a translucent white border are drawn around the cleared area. onMeasure
 * sets padding so the content area is a centered square, and onDraw derives the frame from that
 * padding, so it relies on onMeasure having run. The paints are created in onAttachedToWindow.
 */
package com.rt.b2b.delivery.management.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * <p> 扫描框遮罩布局
 */
public class MaskLayout extends FrameLayout {

	//绘图用的画笔
	private Paint cornerPaint;
	private Paint borderPaint;
	private Paint clearPaint;
	private Paint shadowPaint;

	//画框时候用的变量
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int innerWidth;
	private int cornerSize;
	private int shadowWidth;
	private int borderWidth;
	private int cornerStrokeWidth;

	public MaskLayout(Context context) {
		super(context);
	}

	public MaskLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		// Stroke widths are converted from dp so the frame keeps the same physical size at any
		// screen density.
		shadowWidth = dpToPx(1f, getResources());
		borderWidth = dpToPx(1f, getResources());
		cornerStrokeWidth = dpToPx(2f, getResources());

		clearPaint = new Paint();
		// CLEAR mode erases whatever lies under the drawn area to transparent rather than painting
		// a color.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		clearPaint.setStrokeWidth(1);
		clearPaint.setColor(Color.TRANSPARENT);

		borderPaint = new Paint();
		borderPaint.setStrokeWidth(borderWidth);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(0x33ffffff);

		cornerPaint = new Paint();
		cornerPaint.setStrokeWidth(cornerStrokeWidth);
		cornerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		cornerPaint.setColor(0xffffffff);

		shadowPaint = new Paint();
		shadowPaint.setStrokeWidth(shadowWidth);
		shadowPaint.setStyle(Paint.Style.STROKE);
		shadowPaint.setColor(0x66000000);

		super.onAttachedToWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//阴影宽度 1dp
		shadowWidth = dpToPx(1f, getResources());
		//扫描框边框宽度 1dp
		borderWidth = dpToPx(1f, getResources());
		//四角的线条的宽度 2dp
		cornerStrokeWidth = dpToPx(2f, getResources());

		//四角的线条的角的边的长度 23dp
		cornerSize = dpToPx(23f, getResources());

		// The frame's line widths are reserved as padding on every side, so the frame is drawn
		// just outside the content square.
		int padding = borderWidth + shadowWidth + cornerStrokeWidth;

		//根据宽高差确定内边距，使内容区域为正方形
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Example at density 3 on a 1080 by 800 view: padding is 3 + 3 + 6 = 12 and diffPadding is
		// 140. Left and right padding become 152 and top and bottom 12, which leaves a 776 by 776
		// content square.
		int diffPadding = (width - height) / 2;
		setPadding(diffPadding + padding, padding, diffPadding + padding, padding);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	//mask 是基于 frameLayout的。
	//要画出4个角的线条，需要使用clearPaint抠出内矩形(扫描框)
	@Override
	protected void onDraw(Canvas canvas) {
		//画框的范围的左上角的坐标
		int windowLeft = 0;
		int windowTop = 0;
		int windowRight = canvas.getWidth();
		int windowBottom = canvas.getHeight();

		//画布可绘制范围尺寸
		paddingLeft = getPaddingLeft();
		paddingRight = getPaddingRight();
		paddingTop = getPaddingTop();

		//画布可绘制范围为正方形，边长
		innerWidth = windowRight - paddingLeft - paddingRight;

		//扫描框位置坐标
		int innerLeft = windowLeft + paddingLeft - borderWidth - shadowWidth - cornerStrokeWidth;
		int innerRight = windowLeft + paddingLeft + innerWidth + borderWidth + shadowWidth + cornerStrokeWidth;

		int innerTop = windowTop + paddingTop - borderWidth - shadowWidth - cornerStrokeWidth;
		int innerBottom = windowTop + paddingTop + innerWidth + borderWidth + shadowWidth + cornerStrokeWidth;

		//画4个角矩形
		canvas.drawRect(innerLeft, innerTop, innerLeft + cornerSize, innerTop + cornerSize, cornerPaint);
		canvas.drawRect(innerRight - cornerSize, innerTop, innerRight, innerTop + cornerSize, cornerPaint);
		canvas.drawRect(innerLeft, innerBottom - cornerSize, innerLeft + cornerSize, innerBottom, cornerPaint);
		canvas.drawRect(innerRight - cornerSize, innerBottom - cornerSize, innerRight, innerBottom, cornerPaint);

		//清除剩下的线条，再画阴影和边框
		canvas.drawRect(innerLeft + cornerStrokeWidth, innerTop + cornerStrokeWidth, innerRight - cornerStrokeWidth, innerBottom - cornerStrokeWidth, clearPaint);
		canvas.drawRect(innerLeft + cornerStrokeWidth, innerTop + cornerStrokeWidth, innerRight - cornerStrokeWidth, innerBottom - cornerStrokeWidth, shadowPaint);
		canvas.drawRect(innerLeft + cornerStrokeWidth + shadowWidth, innerTop + cornerStrokeWidth + shadowWidth,
						innerRight - cornerStrokeWidth - shadowWidth, innerBottom - cornerStrokeWidth - shadowWidth, borderPaint);

	}

	private int dpToPx(float dp, Resources resources){
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}



}
