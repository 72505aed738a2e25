package com.rt.b2b.delivery.business

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import kotlinx.serialization.json.JsonObject
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.host.Host
import stubs.server.Call

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodeProbeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    fun dump(t: String) { println("---- $t ----"); println(Host.texts(compose).joinToString(" | ")) }

    @Test
    fun probe() {
        val server = Host.startServer()
        try {
            Host.signIn(compose)
            compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(width - 85.dp.toPx(), 22.5.dp.toPx())) }
            Host.settle(compose)
            dump("code")
            val code = server.state.handle("pickUpCode", Call(JsonObject(emptyMap()), server.state.users["driver1"], ""))
            println("SERVER $code")
            val bmp = compose.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
            java.io.File("/tmp/b-biz/code.png").outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            println("BMP ${bmp.width}x${bmp.height}")
        } finally { server.stop() }
    }
}
