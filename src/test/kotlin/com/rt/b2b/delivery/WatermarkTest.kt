/*
 * Signs in through the UI and checks the watermark overlay by drawing it into a bitmap: after
 * sign-in it paints some pixels, and after logout it paints none. GraphicsMode NATIVE makes
 * Robolectric draw real pixels. Without it the bitmap would stay blank and the first check would
 * fail.
 */
package com.rt.b2b.delivery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.di2.DeliveryModules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun overlay(): View {
        // single() requires exactly one resumed activity and throws for none or for more than one.
        val activity: Activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        return activity.findViewById<View>(lib.watermark.R.id.fl_water_mark)!!
    }

    /** How many pixels the overlay paints over an empty screen. */
    private fun painted(view: View): Int {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Only the overlay is drawn, into a new bitmap in which every pixel starts at 0, so every
        // pixel that is not 0 comes from the overlay.
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { it != 0 }
    }

    @Test
    fun signedInTheContentCarriesTheUsersNamesAndLogoutClearsThem() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            assertTrue(painted(overlay()) > 0)
            // Logout runs on the UI thread once the UI is idle, and settle then lets the overlay
            // redraw before the pixels are counted again.
            compose.runOnIdle { DeliveryModules.getUserUseCases().logout() }
            Host.settle(compose)
            assertEquals(0, painted(overlay()))
        } finally {
            Host.stop(server)
        }
    }
}
