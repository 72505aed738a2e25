/*
 * Wraps a platform GestureDetector whose double-tap callback stores the tap's coordinates, sets
 * tapState to 1 and returns true to consume the event. The secondary constructor fills in the slop
 * and offset from device configuration rather than taking them as arguments.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

class DoubleTapDetector(
    private val context: Context,
    private val touchSlop: Int,
    private val offset: Int,
    private val listener: Listener,
) {
    private var lastX = 0f
    private var lastY = 0f
    private var tapState = 0
    private var enabled = true
    private var doubleTapEnabled = true

    // Records where the last double tap happened
    private var gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            lastX = e.x
            lastY = e.y
            tapState = 1
            return true
        }
    })

    /**
     * Slop is twice the scaled touch slop, so a device slop of 8 px gives 16, and offset is 0.
     */
    constructor(context: Context, listener: Listener) : this(
        context,
        ViewConfiguration.get(context).scaledTouchSlop * 2,
        0,
        listener,
    )

    companion object

    interface Listener
}
