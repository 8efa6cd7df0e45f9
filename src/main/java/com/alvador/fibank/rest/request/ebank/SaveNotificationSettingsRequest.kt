/*
 * Saves notification settings. NotificationFactory converts the NotificationSettings array, the
 * result is placed in a NotificationSettingsWrpServ wrapper, and that wrapper is posted with a
 * TypStatusMsgServ reply expected.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.notification.NotificationSettings
import com.alvador.fibank.data.server.notification.NotificationFactory
import com.alvador.fibank.data.server.notification.NotificationSettingsWrpServ
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveNotificationSettingsRequest(private val data: Array<NotificationSettings>) : FibankSpiceRequestUserPost("NOTIFICATIONS") {

    override fun loadDataFromNetwork() {
        // A new wrapper is built on each call, so its notificationSettings comes from the current
        // array. It must be filled before exchange sends it.
        val serv = NotificationSettingsWrpServ()
        serv.notificationSettings = NotificationFactory.create(data)

        exchange(
                "https://mobile.bank.example/EMobile/api/v1/sywsnotification/sywsnotification/saveNotificationSettings",
                Method.POST,
                TypStatusMsgServ::class.java,
                serv
        )
    }
}
