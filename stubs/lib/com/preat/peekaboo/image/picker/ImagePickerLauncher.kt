// Stand-in for peekaboo's image picker (io.github.team-preat:peekaboo-image-picker; not served):
// the system photo picker through an activity result; the picked images come back as bytes.
package com.preat.peekaboo.image.picker

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

sealed class SelectionMode {
    data object Single : SelectionMode()
    data class Multiple(val maxSelection: Int = Int.MAX_VALUE) : SelectionMode()
}

class ImagePickerLauncher(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}

@Composable
fun rememberImagePickerLauncher(
    selectionMode: SelectionMode = SelectionMode.Single,
    scope: CoroutineScope,
    onResult: (List<ByteArray>) -> Unit,
): ImagePickerLauncher {
    val context = LocalContext.current
    val deliver: (List<Uri>) -> Unit = { uris ->
        scope.launch {
            val bytes = withContext(Dispatchers.IO) {
                uris.mapNotNull { uri -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            }
            onResult(bytes)
        }
    }
    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    return when (selectionMode) {
        SelectionMode.Single -> {
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                deliver(listOfNotNull(uri))
            }
            remember(launcher) { ImagePickerLauncher { launcher.launch(request) } }
        }
        is SelectionMode.Multiple -> {
            // AndroidX's PickMultipleVisualMedia requires a limit above 1, so in this stub
            // Multiple(1) still lets the user pick two images.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.PickMultipleVisualMedia(selectionMode.maxSelection.coerceAtLeast(2))
            ) { uris -> deliver(uris) }
            remember(launcher) { ImagePickerLauncher { launcher.launch(request) } }
        }
    }
}
