// Stand-in for the camera view composable that CameraScreen shows (a peekaboo camera; not served).
// The device camera is CameraDevice: a run or a test hands it the JPEG bytes the next capture gives.
package camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CameraDevice {
    /** What the next capture returns; null makes the capture fail. Each capture takes it. */
    @Volatile
    var nextPicture: ByteArray? = null

    fun capture(): ByteArray? = nextPicture.also { nextPicture = null }
}

@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    onCapture: (ByteArray?) -> Unit,
    onBack: () -> Unit,
) {
    Box(modifier.background(Color.Black)) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(16.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
        InstagramCameraButton(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp)) {
            onCapture(CameraDevice.capture())
        }
    }
}
