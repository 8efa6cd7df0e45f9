/*
 * Kinds of notification media: presentation, audio captcha and its help, document front and back
 * help, face help, process completed, and UNKNOWN.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification.classification

enum class NotificationMediaType {
    PRESENTATION,
    AUDIO_CAPTCHA_HELP,
    AUDIO_CAPTCHA,
    DOCUMENT_FRONT_HELP,
    DOCUMENT_BACK_HELP,
    FACE_HELP,
    PROCESS_COMPLETED,
    UNKNOWN
}
