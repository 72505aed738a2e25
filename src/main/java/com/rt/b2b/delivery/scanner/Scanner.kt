/*
 * Runs a CameraX back-camera preview with barcode analysis inside a Compose AndroidView. The
 * PreviewView is created once per context and shown by AndroidView. A LaunchedEffect binds the
 * preview and analysis use cases to the lifecycle owner and unbinds them when it is cancelled.
 */
package com.rt.b2b.delivery.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.awaitCancellation

/** The back camera's preview; each analysed frame goes through [BarcodeAnalyzer] to [onScanned]. */
@Composable
fun Scanner(
    modifier: Modifier = Modifier,
    onScanned: (String) -> Boolean,
    types: List<CodeType>,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val previewView = remember(context) { PreviewView(context) }
    LaunchedEffect(previewView, lifecycleOwner) {
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        // Only the newest frame is kept, so frames arriving while the analyzer is busy are
        // dropped. The analyzer runs on the main-thread executor. types and onScanned are captured
        // at launch and are not effect keys, so later changes to them are not picked up.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(ContextCompat.getMainExecutor(context), BarcodeAnalyzer(types.toFormatMask(), onScanned)) }
        val provider = ProcessCameraProvider.awaitInstance(context)
        // Clears any use cases still bound on the process-wide provider before binding these two.
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        // Suspends until the effect is cancelled by leaving composition or a key change; finally
        // then unbinds only this preview and analysis.
        try {
            awaitCancellation()
        } finally {
            provider.unbind(preview, analysis)
        }
    }
    AndroidView(modifier = modifier, factory = { previewView })
}
