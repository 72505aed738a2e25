package app.watermark.overlay

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatermarkManagerTest {
    @Test
    fun watermarkOverlayIsAddedOnceAndRepainted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        val manager = WatermarkManager.getInstance()
        manager.setPainter(TextWatermark(activity).apply { setTexts(arrayOf("张三", "driver1")) })
        manager.applyDefaultToActivity(activity)
        manager.setPainter(null)
        manager.applyDefaultToActivity(activity)

        val overlays = (0 until content.childCount).map { content.getChildAt(it) }
            .filter { it.id == lib.watermark.R.id.fl_water_mark }
        assertEquals(1, overlays.size)
        assertTrue(overlays[0].background is WatermarkDrawable)
    }
}
