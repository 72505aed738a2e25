/*
 * Wraps an Android Bitmap as a Compose ImageBitmap, calling Compose's converter under an alias.
 */
package graphics.bitmap

import android.graphics.Bitmap

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap as composeAsImageBitmap

fun Bitmap.asImageBitmap(): ImageBitmap = this.composeAsImageBitmap()
