/*
 * Taps the home header's barcode icon and checks that the drawn barcode reads back as the pick-up
 * code the stub server gives driver1. Once the barcode exists, the test asks the server's state
 * directly for the same code and compares it with a Code 128 decode of the drawn image.
 */
package com.rt.b2b.delivery.business

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.google.zxing.oned.Code128Reader
import io.github.alexzhirkevich.qrose.oned.lastBarcode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.Host
import stubs.server.Call

@RunWith(RobolectricTestRunner::class)
class PickUpCodeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theHeadersBarcodeIconShowsTheServersPickUpCode() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            // The barcode icon sits 70dp from the header's right edge (HomeHeadCompose).
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(width - 85.dp.toPx(), 22.5.dp.toPx())) }
            // Advances the test clock by 100 ms at a time and lets the UI idle, until a barcode
            // has been drawn or 30 seconds have passed.
            compose.waitUntil(30_000) { compose.mainClock.advanceTimeBy(100); compose.waitForIdle(); lastBarcode != null }
            // Calls the server state's handler in-process with an empty body as driver1, which
            // yields the expected code without going over the network.
            val code = server.state.handle("pickUpCode", Call(JsonObject(emptyMap()), server.state.users["driver1"], ""))
            // Only row 0 of the drawn matrix is decoded, because a one-dimensional barcode carries
            // the same data on every row.
            val read = Code128Reader().decodeRow(0, lastBarcode!!.getRow(0, null), null)
            assertEquals((code as JsonObject)["pickUpCode"]!!.jsonPrimitive.content, read.text)
        } finally {
            Host.stop(server)
        }
    }
}
