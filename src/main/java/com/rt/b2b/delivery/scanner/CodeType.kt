package com.rt.b2b.delivery.scanner

/** The barcode formats a [Scanner] can be asked to read (see toFormatMask). */
enum class CodeType {
    Codebar, Code39, Code93, Code128, EAN8, EAN13, ITF, UPCE, Aztec, DataMatrix, PDF417, QR
}
