/*
 * Stage kinds: chip detection, starting reading, reading data and checking validity.
 */
package eu.wellevex.sdk.domain.model.nfc

enum class StageType {
    CHIP_DETECTION,
    STARTING_READING,
    READING_DATA,
    CHECKING_VALIDITY
}
