/*
 * Request body with a single notification id, posted by ReadUserNotification.
 */
package com.alvador.fibank.rest.request.ebank

data class ReadNotificationRequest(
        val notifId:String)
