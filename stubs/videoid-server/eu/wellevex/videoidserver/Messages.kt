// Stand-in for the video-identification server's message catalogue ({service}.sdki18n): the texts the SDK
// shows for the server's notifications and for each error code.
package eu.wellevex.videoidserver

import com.google.gson.JsonObject

internal object Messages {

    val NOTIFICATIONS = linkedMapOf(
        "Connection.Establishing" to "Connecting to the identification service...",
        "Connection.Low" to "The connection is slow, please wait",
        "Connection.Interrupted" to "The connection was interrupted, reconnecting...",
        "Feedback.Request" to "Would you like to try again?",
        "FeedbackRequest.Actions" to "Yes+No",
        "DocumentFront.Help" to "Show the front of your document to the camera",
        "DocumentBack.Help" to "Now show the back of your document",
        "Face.Help" to "Look at the camera",
        "NFC.Help" to "Hold your document against the back of the phone",
    )

    val ERRORS = linkedMapOf(
        "User.Aborted" to "You cancelled the identification",
        "Connection.Lost" to "The connection to the identification service was lost",
        "ApiCall.Error" to "The identification service could not be reached",
        "Operation.Timeout" to "The operation took too long",
        "MediaSource.Error" to "The camera or microphone could not be started",
        "CameraPermission.Denied" to "The camera permission was denied",
        "MicrophonePermission.Denied" to "The microphone permission was denied",
        "Constraints.NotSatisfied" to "The camera does not meet the requirements",
        "NFCAccess.Invalid" to "The document chip could not be opened with the document's data",
        "Document.Mismatch" to "The chip belongs to another document",
        "Document.NotReadable" to "The document could not be read",
        "Operation.ErrorReportDetail" to "The operation failed",
    )

    /** One catalogue: English (the server has no other language). */
    fun forLanguage(@Suppress("UNUSED_PARAMETER") language: String?) = JsonObject().apply {
        add("errors", JsonObject().apply { ERRORS.forEach { (k, v) -> addProperty(k, v) } })
        add("notifications", JsonObject().apply { NOTIFICATIONS.forEach { (k, v) -> addProperty(k, v) } })
    }

    fun error(code: String) = ERRORS[code] ?: code
}
