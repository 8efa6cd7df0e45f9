/*
 * Lists seven phases, with ordinals running from Front first to FingerPrint last.
 */
package eu.wellevex.sdk.videoid.model.compose

enum class InternalPhase {
    Front,
    Back,
    Face,
    Captcha,
    Hologram,
    NFC,
    FingerPrint
}
