/*
 * Holds one event's notification toggle; defaults give an empty, disabled entry.
 */
package com.alvador.fibank.data.notification

data class NotificationSettings(
    var event: String = "",
    var eventId: String = "",
    var notifEnabled: Boolean = false
)
