package com.alvador.fibank.data.server.notification

/**
 * The push registration as saveNotificationToken takes it.
 */
class TypDeviceNotificationServ(
    var deviceId: String?,
    var notificationStat: String?,
    var platform: String?,
    var tokenId: String?
)
