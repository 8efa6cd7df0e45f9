/*
 * Posts a ReadNotificationRequest to the dashboard notification procedure and parses the reply as
 * the utility package's TypStatusMsgServ. The "HOME_USER_NOTIFICATION" label goes to the base
 * request.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class ReadUserNotification(val data: ReadNotificationRequest):
        FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "HOME_USER_NOTIFICATION") {
    override fun loadDataFromNetwork() {
        exchange("https://ebanking.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_READ_DASHBOARD_NOTIF", Method.POST, TypStatusMsgServ::class.java, data)
    }
}
