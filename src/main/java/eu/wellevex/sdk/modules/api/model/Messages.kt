/*
 * Text maps returned by getMessages, kept separately for errors and for notifications.
 */
package eu.wellevex.sdk.modules.api.model

data class Messages(
    val errors: Map<String, String>,
    val notifications: Map<String, String>
)
