/*
 * Adapts a subclass-supplied PictureEngine into a PictureHandler, passing each callback-based and
 * suspending call straight through.
 */
package picture.model

import app.ui.core.ImageBitmapHolder

/**
 * Exposes a [PictureHandler] that forwards every call to [target].
 */
abstract class PictureProcessor {
    abstract val target: PictureEngine
    /**
     * The object is built during construction but reads target only when a method is called, so a
     * subclass may initialize target after this base constructor runs.
     */
    val delegate: PictureHandler = object : PictureHandler {
        override fun handle(
            picture: PictureData,
            image: ImageBitmapHolder,
            success: () -> Unit,
        ) {
            target.handle(picture, image, success)
        }

        override suspend fun handleSuspend(picture: PictureData): Boolean {
            // The when lists both sealed variants, so adding a PictureData subtype breaks
            // compilation here until that subtype is handled.
            return when (picture) {
                is PictureData.Camera, is PictureData.File -> target.handleSuspend(picture)
            }
        }
    }
}
