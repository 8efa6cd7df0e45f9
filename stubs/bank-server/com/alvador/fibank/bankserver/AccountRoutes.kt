// Stand-in for the bank's server: account names and default account, the user's settings, messages,
// transaction details, the device and the user name the app keeps.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.query.TypIbMessagesServ
import com.alvador.fibank.data.server.query.TypUserSettingServ
import com.alvador.fibank.etoken.api.SaveAccountRequest
import com.alvador.fibank.ui.newDesign.dashboard.accounts.model.TransactionDetailModel
import com.alvador.fibank.ui.newDesign.dashboard.accounts.model.TrnDetailsFull
import java.util.Date

internal fun BankServer.accountRoutes() {
    post("sywssave/sywssave/saveAccSettings") {
        val data = body(SaveAccountRequest::class.java)
        if (data.acDescUser.isBlank()) throw Fail("The account name is empty", "SY-ACC-01")
        bank.account(customer, data.iban).acDesc = data.acDescUser
        bank.ibanViews[data.iban] = data.typeOfPreview
        BankServer.status("Saved")
    }
    post("sywssave/sywssave/saveAccountDefault") {
        val id = body(Map::class.java)["ibAccId"]?.toString()
        val acc = customer.accounts.firstOrNull { it.custAcNo == id } ?: throw Fail("Unknown account $id")
        customer.accounts.forEach { it.defaultAccount = if (it === acc) "Y" else "N" }
        BankServer.status("Saved", "SY-ACC-SET-SUCC")
    }
    post("sywssave/sywssave/saveSettings") {
        val s = body(TypUserSettingServ::class.java)
        if (s.sessionTimeOut < 0 || s.language.isNullOrEmpty()) throw Fail("Invalid settings", "SY-SET-01")
        val u = user
        // Saved from the terms screen (its EBank-Screen header), the signing accepts the bank's current terms.
        val terms = exchange.requestHeaders.getFirst("EBank-Screen") == "LOGIN_TERMS"
        saveDoc("Settings") {
            u.setting.language = s.language; u.setting.sessionTimeOut = s.sessionTimeOut; u.setting.showAvlBal = s.showAvlBal
            u.setting.saveUsernameLogon = s.saveUsernameLogon; u.setting.passwordAuthorization = s.passwordAuthorization
            u.setting.activePassiveBanking = s.activePassiveBanking; u.setting.dfltLoginType = s.dfltLoginType
            u.setting.auth3dCard = s.auth3dCard; u.setting.actionId = s.actionId
            if (terms) u.termsCond = Bank.TERMS_ACCEPTED
        }
    }
    get("sywsquery/sywsquery/getMessages") {
        val type = query["MsgType"]
        val from = query["FromDate"]?.let { parseQueryDate(it) }
        // MsgType: MSG, the customer's letters (no push type), or PUSH, the pushed notifications.
        user.messages.filter { (type == null || (if (it.notifType == null) "MSG" else "PUSH") == type) && (from == null || !it.dateCreated.before(from)) }
            .sortedByDescending { it.dateCreated }.toTypedArray()
    }
    get("sywsquery/sywsquery/getMsgsCorespondation") {
        val id = q("ParentMsgsId")
        user.messages.filter { it.messageId == id || it.parentMsgId == id }.sortedBy { it.dateCreated }.toTypedArray()
    }
    post("sywssave/sywssave/saveMessage") {
        val m = body(TypIbMessagesServ::class.java)
        if (m.message.isNullOrBlank()) throw Fail("The message is empty", "SY-MSG-01")
        user.messages += m.apply { messageId = bank.ref(); dateCreated = Date(); isReaded = "Y"; userIdFrom = user.id.toDouble(); userIdTo = 0.0 }
        BankServer.status("Sent", refNo = m.messageId)
    }
    get("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_TRN_DETAILS_FULL") {
        val no = q("acEntrySrNo").toDouble()
        val (acc, e) = customer.accounts.flatMap { a -> a.stmt.orEmpty().map { a to it } }.firstOrNull { it.second.acEntrySrNo == no } ?: throw Fail("Unknown transaction", "SY-TRN-01")
        val credit = e.dtkt == "C"
        val other = e.benOrderParty
        val day = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        TransactionDetailModel(TrnDetailsFull(trnType = e.trnCode, trnname = e.trname, isCredit = credit, drCrAmount = e.amount, ccy = e.ccy,
            orderName = if (credit) other else customer.name, orderIban = if (credit) null else acc.iban, benName = if (credit) customer.name else other,
            benIban = if (credit) acc.iban else null, trnDetails = e.remI, reference = e.reference, trnDt = day.format(e.dateTime),
            valueDt = day.format(e.valueDt), acBalAfter = e.acBal, acBalBefore = e.acBal + (if (credit) -e.amount else e.amount)))
    }
    post("sywssave/sywssave/saveNewDeviceId") {
        val b = body(Map::class.java)
        if (user.deviceId != null && b["oldDeviceId"] != user.deviceId) throw Fail("Unknown device", "SY-DEV-01")
        user.deviceId = b["newDeviceId"] as String? ?: throw Fail("No device", "SY-DEV-02")
        BankServer.status("Saved")
    }
    post("syws-auth-prov/api/otpKey/saveLogin") {
        // The body is the user name, as a JSON string.
        if (BankServer.JSON.fromJson(body, String::class.java) != user.username) throw Fail("Another user's name", "SY-USER-18")
        BankServer.status("Saved")
    }
}
