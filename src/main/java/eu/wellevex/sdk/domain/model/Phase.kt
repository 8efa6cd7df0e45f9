package eu.wellevex.sdk.domain.model

/**
 * The phases of a session, reported to the integrator when they start and complete.
 */
enum class Phase {
    FRONT, BACK, FACE, CAPTCHA, HOLOGRAM, NFC, FINGERPRINT
}
