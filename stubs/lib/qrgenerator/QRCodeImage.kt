// Stand-in for QRKit's QRCodeImage (network.chaintech:qr-kit; its Android artifact is not served).
// It draws the bits of the text's UTF-8 bytes row by row on a square grid, not a scannable QR symbol.
package qrgenerator

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlin.math.ceil
import kotlin.math.sqrt

@Composable
fun QRCodeImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val bits = url.encodeToByteArray().flatMap { b -> (7 downTo 0).map { (b.toInt() shr it) and 1 == 1 } }
    val side = ceil(sqrt(bits.size.toDouble())).toInt().coerceAtLeast(1)
    Canvas(modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription }) {
        drawRect(Color.White)
        val cell = minOf(size.width, size.height) / side
        bits.forEachIndexed { i, on ->
            if (on) drawRect(Color.Black, Offset((i % side) * cell, (i / side) * cell), Size(cell, cell))
        }
    }
}
