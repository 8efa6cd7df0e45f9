/*
 * Maps each barcode format to a display name string, with a lookup from that name back to the
 * constant.
 */
package eu.wellevex.sdk.domain.model.scan

enum class BarcodeType(val type: String) {
    UPC_A("UPC-A"),
    UPC_E("UPC-E"),
    EAN_8("EAN-8"),
    EAN_13("EAN-13"),
    CODE_39("Code 39"),
    CODE_93("Code 93"),
    CODE_128("Code 128"),
    CODABAR("Codabar"),
    ITF("ITF"),
    QR_CODE("QR Code"),
    DATA_MATRIX("Data Matrix"),
    AZTEC("Aztec"),
    PDF_417("PDF417"),
    MAXICODE("MaxiCode"),
    RSS_14("RSS-14"),
    RSS_EXPANDED("RSS-Expanded");

    companion object {
        fun valueFor(type: String): BarcodeType {
            // The match is exact and case-sensitive: "QR Code" gives QR_CODE, while "QR_CODE" or
            // an unknown name throws NoSuchElementException.
            return BarcodeType.values().first { it.type == type }
        }
    }
}
