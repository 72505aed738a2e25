// Stand-in for QRKit's QrScanner (network.chaintech:qr-kit; its Android artifact is not served).
// The camera and decoder are replaced by QrScannerDevice: a run or a test hands it what a scan gives.
package qrscanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.channels.Channel

object QrScannerDevice {
    internal val results = Channel<Result<String>>(Channel.UNLIMITED)

    /** The scanner read [text]. */
    fun scan(text: String) {
        results.trySend(Result.success(text))
    }

    /** The scanner failed with [message]. */
    fun fail(message: String) {
        results.trySend(Result.failure(Exception(message)))
    }
}

@Composable
fun QrScanner(
    modifier: Modifier,
    flashlightOn: Boolean,
    finderOn: Boolean,
    onCompletion: (String) -> Unit,
    onFlashlightChanged: (Boolean) -> Unit,
    onFailure: (String) -> Unit,
) {
    val completion = rememberUpdatedState(onCompletion)
    val failure = rememberUpdatedState(onFailure)
    // The camera preview's place.
    Box(modifier.background(Color.Black))
    LaunchedEffect(Unit) {
        for (result in QrScannerDevice.results) {
            result.fold({ completion.value(it) }, { failure.value(it.message ?: "") })
        }
    }
}
