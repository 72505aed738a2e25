/*
 * Feeds each CameraX frame to an ML Kit barcode scanner limited to the formats in a bitmask, and
 * passes the comma-joined raw values of any hits to onScanned. The scanner is shut down once
 * onScanned returns true.
 */
package com.rt.b2b.delivery.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

internal class BarcodeAnalyzer(
    scannerOptions: Int,
    private val onScanned: (String) -> Boolean,
) : ImageAnalysis.Analyzer {

    private val scannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(scannerOptions).build()
    private val scanner = BarcodeScanning.getClient(this.scannerOptions)

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            scanner
                .process(
                    InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees)
                )
                .addOnSuccessListener {
                    it.processBarcodes()
                }
                .addOnCompleteListener {
                    // Closing on completion rather than on success releases the frame after
                    // failures too, and waiting until then keeps the image alive while ML Kit
                    // reads it.
                    imageProxy.close()
                }
        }
    }

    // Joins the raw values and closes the scanner once onScanned accepts them
    private fun List<Barcode>?.processBarcodes() {
        // A null or empty result list never reaches onScanned, so frames without hits leave the
        // scanner running.
        this?.ifEmpty { null }?.let { barcodes ->
            barcodes
                .mapNotNull { it.rawValue }
                .joinToString(",")
                .takeUnless { onScanned(it).not() }
                ?.run {
                    scanner.close()
                }
        }
    }
}
