/*
 * Builds a PictureProcessor whose target is an AndroidImageStorage tied to the caller's coroutine
 * scope and the current Compose context, and wraps ImageBitmaps in holders.
 */
package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.rt.b2b.delivery.storage.AndroidImageStorage
import kotlinx.coroutines.CoroutineScope
import picture.model.PictureProcessor

@Composable
fun getDependencies(scope: CoroutineScope): PictureProcessor = LocalContext.current.let { context -> object : PictureProcessor() {

    private val storage = AndroidImageStorage(
        scope = scope,
        context = context,
    )

    override val target: AndroidImageStorage
        get() = storage
} }

fun ImageBitmap.toImageHolder(): ImageBitmapHolder {
    return ImageBitmapHolder(this)
}
