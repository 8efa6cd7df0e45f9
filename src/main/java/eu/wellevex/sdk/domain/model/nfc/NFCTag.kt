package eu.wellevex.sdk.domain.model.nfc

/**
 * The elementary files of an ICAO chip the server can ask for.
 */
enum class NFCTag {
    COM, SOD, DG1, DG2, DG3, DG4, DG5, DG6, DG7, DG8, DG9, DG10, DG11, DG12, DG13, DG14, DG15, DG16
}
