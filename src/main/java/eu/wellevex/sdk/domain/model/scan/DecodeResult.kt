/*
 * Describes one decoded barcode: its format, its area and its decoded text.
 */
package eu.wellevex.sdk.domain.model.scan

import eu.wellevex.sdk.domain.model.Rectangle

data class DecodeResult(
    val barcodeType: BarcodeType,
    val barcodeArea: Rectangle,
    val decode: String
)
