package app.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.rt.b2b.delivery.storage.AndroidImageStorage
import kotlinx.coroutines.CoroutineScope
import picture.model.PictureProcessor

/**
 * Not remembered: each call builds a new processor and a new AndroidImageStorage.
 */
@Composable
actual fun getDependencies(scope: CoroutineScope): PictureProcessor = object : PictureProcessor {

    private val context = LocalContext.current
    private val storage = AndroidImageStorage(
        scope = scope,
        context = context,
    )

    // Always returns the storage built with this processor.
    override fun target(): AndroidImageStorage {
        return storage
    }
}

fun ImageBitmap.toImageHolder(): ImageBitmapHolder {
    return ImageBitmapHolder(this)
}
