/*
 * Two states of a stage: still running, or finished.
 */
package eu.wellevex.sdk.domain.model.nfc

enum class StageStatus {
    RUNNING,
    FINISH
}
