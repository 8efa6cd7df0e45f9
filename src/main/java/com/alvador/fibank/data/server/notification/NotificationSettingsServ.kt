/*
 * Server form of one setting, where notifEnabled defaults to "N" and so reads as disabled.
 */
package com.alvador.fibank.data.server.notification

class NotificationSettingsServ(
        var event: String = "",
        var eventId: String = "",
        var notifEnabled: String = "N"
)
