// Stand-in for QRKit's QRCodeImage (network.chaintech:qr-kit; its Android artifact is not served).
// ZXing's QRCodeWriter encodes the text; the symbol (quiet zone included) is drawn module by module on white.
package qrgenerator

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** The modules of the last symbol built, for tests to decode. */
internal var lastQrCode: BitMatrix? = null

@Composable
fun QRCodeImage(
    url: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val modules = remember(url) { QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 0, 0).also { lastQrCode = it } }
    Canvas(modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription }) {
        drawRect(Color.White)
        val cell = minOf(size.width, size.height) / modules.width
        for (y in 0 until modules.height) for (x in 0 until modules.width) {
            if (modules[x, y]) drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
}
