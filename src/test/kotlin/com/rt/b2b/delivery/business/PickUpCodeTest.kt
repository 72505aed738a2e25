package com.rt.b2b.delivery.business

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManagerGlobal
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.Call

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
class PickUpCodeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Reads the stand-in painter's bars on the screen's fullest row: a start bar of 3 modules, then 8 bars a byte (2 modules = 1). */
    private fun readBarcode(): String {
        val root = WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames[0]) }
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val rows = (0 until screen.height).map { y ->
            val dark = (0 until screen.width).map { Color.red(screen.getPixel(it, y)) < 128 }
            (dark.indices).filter { dark[it] && (it == 0 || !dark[it - 1]) }.map { s -> (s until dark.size).takeWhile { dark[it] }.count() }
        }
        val bars = rows.maxBy { it.size }
        val module = bars[0] / 3.0
        val bits = bars.drop(1).map { if (it > 1.5 * module) 1 else 0 }
        return bits.chunked(8).map { b -> b.fold(0) { acc, bit -> acc * 2 + bit }.toByte() }.toByteArray().decodeToString()
    }

    @Test
    fun theHeadersBarcodeIconShowsTheServersPickUpCode() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            // The barcode icon sits 70dp from the header's right edge (HomeHeadCompose).
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(width - 85.dp.toPx(), 22.5.dp.toPx())) }
            Host.settle(compose)
            val code = server.state.handle("pickUpCode", Call(JsonObject(emptyMap()), server.state.users["driver1"], ""))
            assertEquals((code as JsonObject)["pickUpCode"]!!.jsonPrimitive.content, readBarcode())
        } finally {
            Host.stop(server)
        }
    }
}
