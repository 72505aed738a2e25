/*
 * Implements PictureEngine on local files. handle, handleSuspend and read all locate a picture
 * through fileOf, so the file written for an id is the one later read or deleted. All file work
 * runs on Dispatchers.IO.
 */
package com.rt.b2b.delivery.storage

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import app.ui.core.BitmapEncoder
import app.ui.core.ImageBitmapHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picture.model.PictureData
import picture.model.PictureEngine
import picture.model.toImageBitmap

/** Keeps each picture as a JPEG file named by its id under the app's files/pictures folder. */
class AndroidImageStorage(
    private val scope: CoroutineScope,
    context: Context,
) : PictureEngine {

    /**
     * Created at construction; mkdirs does nothing when the folder already exists.
     */
    private val folder = File(context.filesDir, "pictures").apply { mkdirs() }

    private fun fileOf(picture: PictureData) = File(folder, "${picture.id}.jpg")

    override fun handle(picture: PictureData, image: ImageBitmapHolder, success: () -> Unit) {
        // After the write finishes, success runs back in the scope's context. If encoding or
        // writing throws, success is not called.
        scope.launch {
            withContext(Dispatchers.IO) {
                fileOf(picture).writeBytes(BitmapEncoder.encodeJpeg(image.imageBitmap))
            }
            success()
        }
    }

    override suspend fun handleSuspend(picture: PictureData): Boolean = withContext(Dispatchers.IO) {
        // Returns false when no file exists for the id.
        fileOf(picture).delete()
    }

    override suspend fun read(picture: PictureData): ImageBitmap = withContext(Dispatchers.IO) {
        // readBytes throws if the picture was never saved or has been deleted.
        fileOf(picture).readBytes().toImageBitmap()
    }
}
