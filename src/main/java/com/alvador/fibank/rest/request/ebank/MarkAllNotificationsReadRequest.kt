/*
 * Marks every notification in the given NotificationPeriod as read by posting the period to the
 * mark-all-read endpoint through the inherited exchange call, and decodes the reply as
 * TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.notification.NotificationPeriod
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class MarkAllNotificationsReadRequest
constructor(private var notificationPeriod: NotificationPeriod) : FibankSpiceRequestUserPost("NOTIFICATIONS") {

    override fun loadDataFromNetwork() {
        exchange("https://bank.example/EMobile/api/v1/sywsnotification/sywsnotification/markAllNotifRead", Method.POST,
                TypStatusMsgServ::class.java, notificationPeriod)
    }
}
