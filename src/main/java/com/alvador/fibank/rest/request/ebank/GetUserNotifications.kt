/*
 * Builds the request that fetches the user's dashboard notification panel and declares the
 * parcelable classes its response is read into. The response nests three levels: the model holds a
 * panel object, the panel object holds a list of rows, and each row carries one notification.
 */
package com.alvador.fibank.rest.request.ebank

import android.os.Parcelable

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import kotlinx.parcelize.Parcelize

class GetUserNotifications : FibankSpiceRequestUser<GetUserNotifications.UserNotificationModel>(UserNotificationModel::class.java, "GET_USER_NOTIFICATIONS") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        // The procedure is run with a plain GET, so no parameters are sent and the server selects
        // the rows.
        val url = "https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_DASHBOARD_NOTIF_PANEL"

        // Unlike the other requests, this one goes through exchangeOkHttp, passing two null
        // arguments and the extra "Home" argument.
        exchangeOkHttp(url, Method.GET, UserNotificationModel::class.java, null,null, "Home")

    }


    /**
     * Every property at every level is nullable and defaults to null, so a caller must check each
     * level before reading a row.
     */
    @Parcelize
    data class UserNotificationModel(
        val dashboardNotifPanelObj: DashboardNotifPanelObj? = null
    ) : Parcelable

    @Parcelize
    data class DashboardNotifPanelObj(
        val dashboardNotifPanelTbl: List<DashboardNotifPanelTbl>? = null
    ) : Parcelable

    @Parcelize
    data class DashboardNotifPanelTbl(
        val message: String? = null,
        val notifActionType: String? = null,
        val notifId: String? = null,
        val notifType: String? = null,
        val priority: Int? = null,
        val redirectScreen: String? = null,
        val redirectUrl: String? = null
    ) : Parcelable

}
