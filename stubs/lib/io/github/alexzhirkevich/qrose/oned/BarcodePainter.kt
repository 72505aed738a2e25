// Stand-in for qrose's one-dimensional barcode painter (io.github.alexzhirkevich:qrose-oned; not served).
// ZXing's Code128Writer encodes the data; the painter draws its modules (quiet zones included) as bars.
package io.github.alexzhirkevich.qrose.oned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer

/** The modules of the last barcode built, for tests to decode. */
internal var lastBarcode: BitMatrix? = null

enum class BarcodeType { Code128 }

class BarcodePainter(val data: String, val type: BarcodeType) : Painter() {
    // One row of modules; null (nothing drawn) for data Code 128 can't hold, such as empty text.
    private val modules: BitMatrix? =
        runCatching { Code128Writer().encode(data, BarcodeFormat.CODE_128, 0, 1) }.getOrNull().also { lastBarcode = it }

    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val bars = modules ?: return
        val module = size.width / bars.width
        for (x in 0 until bars.width) {
            if (bars[x, 0]) drawRect(Color.Black, Offset(x * module, 0f), Size(module, size.height))
        }
    }
}

@Composable
fun rememberBarcodePainter(data: String, type: BarcodeType): Painter = remember(data, type) { BarcodePainter(data, type) }
