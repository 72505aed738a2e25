package picture.model

import app.ui.core.ImageBitmapHolder

/**
 * Saves a picture's image ([handle], then [success]) and removes it again ([handleSuspend], true when a
 * stored file was deleted).
 */
interface PictureHandler {
    fun handle(picture: PictureData, image: ImageBitmapHolder, success: () -> Unit)

    suspend fun handleSuspend(picture: PictureData): Boolean
}
