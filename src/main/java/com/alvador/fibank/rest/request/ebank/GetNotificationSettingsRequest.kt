/*
 * Loads the notification settings as an array with a parameterless GET. The request is typed on
 * Array<NotificationSettings>, while exchange is given Array<NotificationSettingsServ> as the
 * response class.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.notification.NotificationSettings
import com.alvador.fibank.data.server.notification.NotificationSettingsServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetNotificationSettingsRequest : FibankSpiceRequestUser<Array<NotificationSettings>>(
    Array<NotificationSettings>::class.java, "NOTIFICATIONS") {

    override fun loadDataFromNetwork() {

        val url = "https://my.bank.example/EMobile/api/v1/sywsnotification/sywsnotification/getNotificationSettings"

        exchange(
            url,
            Method.GET,
            Array<NotificationSettingsServ>::class.java,
            null
        )
    }
}
