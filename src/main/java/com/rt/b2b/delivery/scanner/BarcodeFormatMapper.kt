/*
 * Turns a list of code types into the ML Kit format bitmask that BarcodeAnalyzer receives, by
 * mapping each type to its format flag and summing the flags.
 */
package com.rt.b2b.delivery.scanner

import com.google.mlkit.vision.barcode.common.Barcode

fun List<CodeType>.toFormatMask(): Int {
    // Summing acts as a bitwise OR only while each type appears once; Code128 and QR give 1 + 256
    // = 257, and an empty list gives 0.
    return ArrayList<Int>(size)
        .apply {
            this@toFormatMask.forEach {
                add(
                    when (it) {
                        CodeType.Codebar -> Barcode.FORMAT_CODABAR
                        CodeType.Code39 -> Barcode.FORMAT_CODE_39
                        CodeType.Code93 -> Barcode.FORMAT_CODE_93
                        CodeType.Code128 -> Barcode.FORMAT_CODE_128
                        CodeType.EAN8 -> Barcode.FORMAT_EAN_8
                        CodeType.EAN13 -> Barcode.FORMAT_EAN_13
                        CodeType.ITF -> Barcode.FORMAT_ITF
                        CodeType.UPCE -> Barcode.FORMAT_UPC_E
                        CodeType.Aztec -> Barcode.FORMAT_AZTEC
                        CodeType.DataMatrix -> Barcode.FORMAT_DATA_MATRIX
                        CodeType.PDF417 -> Barcode.FORMAT_PDF417
                        CodeType.QR -> Barcode.FORMAT_QR_CODE
                    }
                )
            }
        }
        .sum()
}
