/*
 * Loading state with a message, empty by default, and a required visibility.
 */
package eu.wellevex.sdk.domain.model.videoid.event.notification

data class LoadingMessage(
    val message: String = "",
    val visibility: LoadingVisibility
)
