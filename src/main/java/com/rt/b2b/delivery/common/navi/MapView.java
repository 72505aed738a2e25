/*
 * Map view that tracks whether the user is touching it and tells one listener when that starts and
 * ends. dispatchTouchEvent treats down, move and pointer down/up as pressed and any other action
 * as released. isPressed returns this flag, and every event still reaches the base map view.
 */
package com.rt.b2b.delivery.common.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps2d.AMapOptions;

public class MapView extends com.amap.api.maps2d.MapView {
	
	public interface OnPressChangedListener {
		void onPressChanged(boolean pressed);
	}
	
	private boolean pressed = false;
	private OnPressChangedListener pressListener;
	
	public MapView(Context context) {
		super(context);
	}
	
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MapView(Context context, AMapOptions aOptions) {
		super(context, aOptions);
	}
	
	@Override
	public boolean isPressed() {
		return pressed;
	}
	
	public void setOnPressChangedListener(OnPressChangedListener listener) {
		pressListener = listener;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
				|| action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			// The listener fires only on a change: DOWN then MOVE gives one onPressChanged(true),
			// and a listener set mid-press hears nothing until release.
			if (pressListener == null || pressed) {
				pressed = true;
			} else {
				pressed = true;
				pressListener.onPressChanged(pressed);
			}
		} else {
			// any other action (up, cancel, ...) ends the press
			if (pressListener == null || !pressed) {
				pressed = false;
			} else {
				pressed = false;
				pressListener.onPressChanged(pressed);
			}
		}
		boolean ret = super.dispatchTouchEvent(event);
		return ret;
	}
}
