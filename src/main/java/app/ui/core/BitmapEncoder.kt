/*
 * Turns a Compose ImageBitmap into in-memory JPEG bytes by way of its Android bitmap.
 */
package app.ui.core

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

object BitmapEncoder {
    fun encodeJpeg(bitmap: ImageBitmap): ByteArray {
        val output = ByteArrayOutputStream()
        val androidBitmap = bitmap.asAndroidBitmap()
        // Quality 100 is the top of the 0 to 100 JPEG range.
        androidBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val bytes = output.toByteArray()
        output.close()
        return bytes
    }
}
