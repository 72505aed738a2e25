package picture.model

import androidx.compose.ui.graphics.ImageBitmap

/** The storage behind a [PictureProcessor]: it also reads a saved picture back. */
interface PictureEngine : PictureHandler {
    suspend fun read(picture: PictureData): ImageBitmap
}
