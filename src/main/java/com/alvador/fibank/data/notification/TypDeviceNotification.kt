package com.alvador.fibank.data.notification

/**
 * The device's push registration: its id, the notification status, the push platform (GCM or
 * HMS) and the push token.
 */
class TypDeviceNotification(
    var deviceId: String?,
    var notificationStat: String?,
    var platform: String?,
    var tokenId: String?
)
