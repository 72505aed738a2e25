/*
 * Plain class that wraps one ImageBitmap by keeping its reference.
 */
package app.ui.core

import androidx.compose.ui.graphics.ImageBitmap

class ImageBitmapHolder(val imageBitmap: ImageBitmap)
