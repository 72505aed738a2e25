/*
 * Decodes encoded image bytes into an Android Bitmap, and wraps that Bitmap as a Compose
 * ImageBitmap for display.
 */
package picture.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ByteArray.decodeBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(this, 0, size)
}

fun ByteArray.toImageBitmap(): ImageBitmap {
    return decodeBitmap().asImageBitmap()
}
