// Stand-in for qrose's one-dimensional barcode painter (io.github.alexzhirkevich:qrose-oned; not served).
// It paints a start bar, then each UTF-8 byte of the data as eight bars (wide for 1, thin for 0), not a scannable Code 128.
package io.github.alexzhirkevich.qrose.oned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

enum class BarcodeType { Code128 }

class BarcodePainter(val data: String, val type: BarcodeType) : Painter() {
    // Each bar's width in modules, a module of space after each.
    private val bars: List<Int> =
        listOf(3) + data.encodeToByteArray().flatMap { b -> (7 downTo 0).map { if ((b.toInt() shr it) and 1 == 1) 2 else 1 } }

    override val intrinsicSize: Size get() = Size.Unspecified

    override fun DrawScope.onDraw() {
        val module = size.width / bars.sumOf { it + 1 }
        var x = 0f
        bars.forEach { width ->
            drawRect(Color.Black, Offset(x, 0f), Size(width * module, size.height))
            x += (width + 1) * module
        }
    }
}

@Composable
fun rememberBarcodePainter(data: String, type: BarcodeType): Painter = remember(data, type) { BarcodePainter(data, type) }
