/*
 * Pairs a stage kind with whether that stage is running or finished.
 */
package eu.wellevex.sdk.domain.model.nfc

data class Stage(
    val type: StageType,
    val status: StageStatus
)
