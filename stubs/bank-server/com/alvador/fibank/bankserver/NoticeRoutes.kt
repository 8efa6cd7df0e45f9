// Stand-in for the bank's server: notification settings and push tokens, marking messages and
// notifications, the counters the menus show, switching the customer profile, the user's devices.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.notification.NotificationSettingsServ
import com.alvador.fibank.data.server.notification.NotificationSettingsWrpServ
import com.alvador.fibank.data.server.picklist.SytyIbUserDeviceServ
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.rest.request.ebank.GetFrequentFeatures
import com.alvador.fibank.rest.request.ebank.GetUserNotifications
import com.google.gson.JsonObject
import java.util.Date

private const val NT = "sywsnotification/sywsnotification/"

internal fun BankServer.noticeRoutes() {
    get(NT + "getNotificationSettings") { user.notifications.toTypedArray() }
    post(NT + "saveNotificationSettings") {
        val l = body(NotificationSettingsWrpServ::class.java).notificationSettings
        l.forEach { s ->
            if (s.notifEnabled !in setOf("Y", "N")) throw Fail("Wrong setting ${s.notifEnabled}", "SY-NT-01")
            (user.notifications.firstOrNull { it.eventId == s.eventId } ?: throw Fail("Unknown event ${s.eventId}", "SY-NT-02")).notifEnabled = s.notifEnabled
        }
        BankServer.status("Saved")
    }
    post(NT + "saveNotificationToken") {
        val b = body(Map::class.java)
        val device = b["deviceId"] as String? ?: throw Fail("No device", "SY-NT-03")
        if (b["notificationStat"] == "N") user.pushTokens.remove(device) else user.pushTokens[device] = b["tokenId"] as String? ?: throw Fail("No token", "SY-NT-04")
        BankServer.status("Saved")
    }
    post(NT + "markAllNotifRead") {
        val b = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val from = b["fromDate"]?.let { BankServer.JSON.fromJson(it, Date::class.java) } ?: Date(0)
        val to = b["toDate"]?.let { BankServer.JSON.fromJson(it, Date::class.java) } ?: Date()
        user.messages.filter { it.notifType == "PUSH" && !it.dateCreated.before(from) && !it.dateCreated.after(to) }.forEach { it.isReaded = "Y" }
        BankServer.status("Done")
    }
    post("sywssave/sywssave/updateMessageStat") {
        val b = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val action = b["action"]?.asString?.takeIf { it in setOf("R", "U", "D") } ?: throw Fail("Unknown action", "SY-MSG-02")
        val ids = b["msgs"]?.asJsonArray?.mapNotNull { e -> e.takeIf { it.isJsonObject }?.asJsonObject?.get("docId")?.asString }.orEmpty()
        val msgs = ids.map { id -> user.messages.firstOrNull { it.messageId == id } ?: throw Fail("Unknown message $id", "SY-MSG-03") }
        if (action == "D") user.messages.removeAll(msgs) else msgs.forEach { it.isReaded = if (action == "R") "Y" else "N" }
        // The new design's list acts only on a statusDesc of "Success".
        BankServer.status("Done").apply { statusDesc = "Success" }
    }
    get("sywsquery/sywsquery/getItemsCount") {
        val docs = bank.docs.values.count { it.user == user && it.type != null && it.status == "WP" }
        listOf("MESSAGES" to user.messages.count { it.isReaded != "Y" && it.notifType == null }.toString(), "DOC_PEND" to docs.toString(),
            "IOD_APPROVED" to if (bank.overdraftOffers.containsKey(customer.id)) "1" else "0", "IOD_CAN_APPLY" to if (customer.type == "I") "1" else "0",
            "INSTALLMENT" to if (customer.cards.any { c -> bank.auths[c.cardRef].orEmpty().any { it.insEnabled == "Y" } }) "1" else "0",
            "BP_ISO_20022_ACTIVE" to bank.budgetIso20022)
            .map { (n, d) -> SytyPlListServ().apply { fldName = n; fldDesc = d } }.toTypedArray()
    }
    post("sywssave/sywssave/saveUserChangePost") {
        val id = (body(Map::class.java)["ibCustomerId"] as? Number)?.toLong()?.toString()
        val c = user.customers.firstOrNull { it.id == id } ?: throw Fail("Unknown customer $id", "SY-USER-20")
        BankServer.status("Changed to ${c.name}")
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_DASHBOARD_NOTIF_PANEL") {
        val pending = bank.docs.values.count { it.user == user && it.type != null && it.status == "WP" }
        val notes = user.dashNotices.filter { it.key !in user.dashRead }.map { (id, text) ->
            GetUserNotifications.DashboardNotifPanelTbl(notifId = id, message = text, notifType = "INFO", notifActionType = "READ", priority = 2)
        } + listOfNotNull(pending.takeIf { it > 0 }?.let {
            GetUserNotifications.DashboardNotifPanelTbl(notifId = "DOC_PEND", message = "$it documents wait for your signature", notifType = "ACTION",
                notifActionType = "REDIRECT", redirectScreen = "DOC_PEND", priority = 1)
        })
        GetUserNotifications.UserNotificationModel(GetUserNotifications.DashboardNotifPanelObj(notes.sortedBy { it.priority }))
    }
    post("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/FN_READ_DASHBOARD_NOTIF") {
        val id = body(Map::class.java)["notifId"] as String?
        if (id == null || !user.dashNotices.containsKey(id)) throw Fail("Unknown notice $id", "SY-NT-05")
        user.dashRead += id
        BankServer.status("Done")
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_DASHBOARD_FREQ_FEATURES") {
        // The bank's choice of services for the home screen; payments by phone once the user is registered for them.
        val all = listOfNotNull("ACTION_SERV_EXCH_RATES", "ACTION_SERV_UTILITIES", "ACTION_SERV_BRANCH_ATM",
            if (bank.p2p[user.main.phone]?.ibUserId == user.id) "ACTION_PROFILE_P2P_SETTINGS" else "ACTION_SERV_TRADE_CCY")
        GetFrequentFeatures.FrequentFeaturesModel(GetFrequentFeatures.SytyPlMenu(all.map {
            GetFrequentFeatures.Child(menuDesc = MENU_LABELS.getValue(it), menuName = it)
        }))
    }
    get("sywspicklist/sywspicklist/getUserUnauthDevice") {
        user.devices.map { (id, d) ->
            SytyIbUserDeviceServ().apply { deviceId = id; userLogin = user.username; ibUserId = user.id.toDouble(); loginTime = d.second; operatingSystem = d.first; authStatus = "N" }
        }.toTypedArray()
    }
}

/** The events a user can have notifications for. */
internal fun defaultNotifications() = listOf("PMT_IN" to "Incoming payment", "PMT_OUT" to "Outgoing payment", "CARD_TRN" to "Card transaction",
    "LOGIN" to "Log-in", "TAX_CHANGE" to "New local taxes").map { NotificationSettingsServ(it.second, it.first, "Y") }.toMutableList()
