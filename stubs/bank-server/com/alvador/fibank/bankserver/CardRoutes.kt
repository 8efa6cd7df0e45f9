// Stand-in for the bank's server: cards (lists, authorisations, settings and names, activating, freezing and
// blocking, number/CVV and PIN, PIN change, pick-up office, limits, instalments, 3-D Secure, instant cards).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.data.server.query.cardsFiltered.BankPkgCardsTbl
import com.alvador.fibank.data.server.query.cardsFiltered.SypksCustQueryCardsFilteredServ
import com.alvador.fibank.data.server.query.cardsFiltered.TypBankPkgCards
import com.alvador.fibank.rest.request.ebank.CardActivationPost
import com.alvador.fibank.rest.request.ebank.icc.ChangeCardPinRequestModel
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinData
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewResponseModel
import com.alvador.fibank.rest.request.ebank.icc.GetSensitiveCardDetailsRequestModel
import com.alvador.fibank.rest.request.ebank.icc.IccallOptionsDeclrResponse
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCardsResponseModel
import com.alvador.fibank.rest.request.ebank.icc.TypIccallOptDeclTbl
import com.alvador.fibank.rest.request.ebank.icc.TypSaveNewCardLimit
import com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll.IccallOptionsResponse
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryResponseModel
import com.alvador.fibank.ui.cardsecurity.CardSecurityReviewResponseModel
import com.alvador.fibank.ui.cardsecurity.CardSecurityTransactionDetailsResponseModel
import com.alvador.fibank.ui.cardsecurity.Get3DPhoneResponse
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse.VirtualCardLimitSave

private const val XP = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
private val FREEZE_DESC = mapOf("BLOCK" to "Frozen", "UNBLOCK" to "Active", "PERMANENT_BLOCK" to "Blocked")

internal fun BankServer.Call.card(ref: String?): SypksCustQueryCardsServ =
    user.customers.flatMap { it.cards }.firstOrNull { it.cardRef == ref } ?: throw Fail("Unknown card $ref", "SY-CARD-01")

internal fun BankServer.cardRoutes() {
    get(XP + "EB_CARD_GET_STATUS_ONL") {
        val status = bank.freeze[card(q("cardRefH")).cardRef] ?: "UNBLOCK"
        CardBlockUnblockServ(status, FREEZE_DESC.getValue(status))
    }
    post(XP + "EB_CARD_BLOCK_UNBLOCK") {
        val data = body(CardBlockUnblockPost::class.java)
        val card = card(data.cardRefH)
        if (data.cardStatus !in FREEZE_DESC) throw Fail("Unknown card status ${data.cardStatus}", "SY-CARD-02")
        if (bank.freeze[card.cardRef] == "PERMANENT_BLOCK") throw Fail("The card is blocked", "SY-CARD-03")
        saveDoc("Card ${data.cardStatus}", "CARD_BLOCK", mapOf("cardRefH" to card.cardRef, "cardMask" to card.cardMask, "cardStatus" to data.cardStatus)) {
            bank.freeze[card.cardRef] = data.cardStatus
            card.cardState = mapOf("BLOCK" to "ABU", "UNBLOCK" to "A", "PERMANENT_BLOCK" to "ABB")[data.cardStatus]
            if (data.cardStatus == "PERMANENT_BLOCK") card.cardStatus = "B"
        }
    }
    get("sywsquery/sywsquery/getCardSettings") {
        customer.cards.map { c ->
            TypIbCardsInfoServ().apply {
                cardRef = c.cardRef; cardMask = c.cardMask; cardDescr = c.cardDescr; cardDescrShort = c.pseudonym ?: c.cardDescr
                cardCcy = c.accountCcy; cardStatus = c.cardStatus; cardType = c.cardType; mwCardActive = c.mobileCardActive
                currentRiskLevel = c.cardRiskLevel; currentRiskLevelDesc = c.cardRiskLevelDesc; showAcReports = "Y"; stmtStatus = "Y"
            }
        }.toTypedArray()
    }
    post("sywssave/sywssave/saveCardSettings") {
        val data = body(TypIbCardsInfoServ::class.java)
        val name = data.cardDescrShort?.trim()
        if (name.isNullOrEmpty() || name.length > 30) throw Fail("The card name must have 1 to 30 characters", "SY-CARD-04")
        card(data.cardRef).pseudonym = name
        BankServer.status("Saved")
    }
}

internal fun option(name: String, desc: String) = SytyPlList().apply { fldName = name; fldDesc = desc }

internal fun BankServer.cardRoutes2() {
    get("sywsquery/sywsquery/getCardsInfoDebit") { customer.cards.filter { it.cardType == "D" }.toTypedArray() }
    get("sywspicklist/sywspicklist/getFilteredCards") { customer.cards.filter { it.cardState == "A" && it.cardStatus == "A" }.toTypedArray() }
    get(XP + "EB_FN_GET_CARDS_FILTERED") {
        SypksCustQueryCardsFilteredServ(TypBankPkgCards(ArrayList(customer.cards.filter { it.cardStatus == "A" }.map {
            BankPkgCardsTbl(it.cardRef, it.cardDescr, it.pseudonym ?: it.cardDescr, it.cardMask, it.trademark, it.cardStatus,
                BankServer.JSON.toJson(it.expDate).trim('"'), it.nameOnCard, it.ibanAcNo)
        })))
    }
    get(XP + "EB_GET_CARDS_INFO_INSTANT") {
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(mapOf("sypksCustQueryCards" to customer.cards.filter { it.isInstantCard == "Y" })),
            SypksCustQueryCardsResponseModel::class.java)
    }
    val auths: BankServer.Call.(Int?) -> Any = { count ->
        val from = query["FromDate"]?.let { parseQueryDate(it) }
        val to = query["ToDate"]?.let { parseQueryDate(it) }
        val l = bank.auths[card(q("CardRef")).cardRef].orEmpty().filter { (from == null || !it.trDate12.before(from)) && (to == null || !it.trDate12.after(to)) }
            .sortedByDescending { it.trDate12 }
        (if (count != null) l.take(count) else l).toTypedArray()
    }
    get("sywsquery/sywsquery/getAuthByDates") { auths(null) }
    get("sywsquery/sywsquery/getAuthByLimit") { auths(q("Count").toInt()) }
    post(XP + "EB_CARD_ACTIVATE_BY_USER") {
        val data = body(CardActivationPost::class.java)
        val c = card(data.cardRefH)
        if (c.cardState != "NIC") throw Fail("The card is already active", "SY-CARD-05")
        if (bank.pans[c.cardRef]?.replace(" ", "")?.takeLast(8) != data.last8Digits) throw Fail("The digits don't match the card", "SY-CARD-06")
        saveDoc("Card activation", "CARD_ACTIVE", mapOf("cardRefH" to c.cardRef, "cardMask" to c.cardMask)) { c.cardState = "A"; c.cardActiveState = "Y" }
    }
    get(XP + "FN_GET_CARD_ACTIVATION_PREVIEW") { preview(CardReviewSummaryResponseModel::class.java, "cardActivateByUser") }
    get(XP + "FN_GET_CARD_BLOCK_PREVIEW") { preview(CardReviewSummaryResponseModel::class.java, "cardBlock") }
    post(XP + "EB_FN_GET_SENSITIVE_CARD_DET") {
        val c = card(body(GetSensitiveCardDetailsRequestModel::class.java).cardRef)
        saveDoc("Card details", setUp = { }) {
            val exp = java.text.SimpleDateFormat("MM/yy").format(c.expDate)
            result = BankServer.status("Done", refNo = bank.pans[c.cardRef]).apply { externalRef = "${bank.cvv(c.cardRef)} $exp" }
        }
    }
    post(XP + "EB_ICC_GET_PIN") {
        val c = card(body(GetInstantCardPinData::class.java).cardData?.cardRefH)
        saveDoc("Card PIN") { result = BankServer.status("Done", refNo = refNo).apply { externalRef = bank.cardPins[c.cardRef] } }
    }
    post(XP + "EB_SET_CHANGE_CARD_PIN") {
        val data = BankServer.JSON.fromJson(BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["setChgCardPin"], ChangeCardPinRequestModel::class.java)
            ?: throw Fail("Bad request body")
        val c = card(data.cardRefH)
        val pin = data.newPint
        if (pin == null || !pin.matches(Regex("\\d{4}"))) throw Fail("The PIN must have 4 digits", "SY-CARD-07")
        if (pin != data.newPint2) throw Fail("The PINs don't match", "SY-CARD-08")
        saveDoc("Card PIN change", "CHANGE_CARD_PIN", mapOf("typSetChgCardPin" to mapOf("cardRefH" to c.cardRef))) { bank.cardPins[c.cardRef] = pin }
    }
    get(XP + "EB_FN_GET_ICC_LIMIT_CONF") {
        val has = customer.cards.any { it.isInstantCard == "Y" }
        VirtualCardLimitResponse(arrayOf(VirtualCardLimitSave("BGN", 200, 5000, 100)), "5000", "Approved up to 5000 BGN", "N",
            isNew = !has, isChangeLimit = has)
    }
    post(XP + "EB_SAVE_NEW_CARD_CHNG_LIMIT") {
        val data = BankServer.JSON.fromJson(BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["svNewCardLimit"], TypSaveNewCardLimit::class.java)
            ?: throw Fail("Bad request body")
        val limit = data.cardLimit ?: throw Fail("No limit", "SY-ICC-01")
        if (limit < 200 || limit > 5000) throw Fail("The limit must be 200 to 5000 BGN", "SY-ICC-02")
        if (data.personalDataCheckbox != "Y" || data.declrApplicationCheckbox != "Y") throw Fail("Accept the declarations", "SY-ICC-03")
        val cust = customer
        saveDoc("Instant credit card", "ICC", mapOf("typSaveNewCardLimit" to data)) {
            val old = cust.cards.firstOrNull { it.isInstantCard == "Y" }
            val acc = old?.let { bank.account(cust, it.ibanAcNo) } ?: bank.newAccount(cust, "BGN", "CC", "Instant credit card account", 0.0)
            acc.acyAvlBal += limit - (acc.acyAvlBal - acc.acyCurrBalance).coerceAtLeast(0.0)
            if (old == null) bank.newCard(cust, acc, "C", "Visa").isInstantCard = "Y"
        }
    }
    get(XP + "PR_INSTANT_CARD_PREVIEW") { preview(GetInstantCardPreviewResponseModel::class.java, "typInstantCardPreview") }
    get(XP + "EB_FN_GET_ICCALL_OPTIONS") {
        val offer = bank.iccallOffers[customer.id] ?: throw Fail("No offer", "SY-ICC-04")
        IccallOptionsResponse(offer, "We can lower your card limit", "Lower limit", "Choose", arrayOf(option("Y", "Accept"), option("N", "Decline")))
    }
    post(XP + "EB_FN_ICCALL_CUST_DECISION") {
        val d = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["custDecicion"]?.asJsonObject ?: throw Fail("Bad request body")
        if (d["docId"]?.asString != bank.iccallOffers[customer.id]) throw Fail("No offer", "SY-ICC-04")
        bank.iccallOffers.remove(customer.id)
        BankServer.status(if (d["userDecision"]?.asString == "Y") "Accepted" else "Declined")
    }
    get(XP + "EB_FN_GET_ICCALL_OPTIONS_DECLR") {
        IccallOptionsDeclrResponse(arrayListOf(TypIccallOptDeclTbl("PERSONAL_DATA", "I agree to the processing of my personal data.", "Personal data"),
            TypIccallOptDeclTbl("APPLICATION", "I declare the data in the application are true.", "Declaration")))
    }
    get("sywsquery/sywsquery/get3dPhone") { Get3DPhoneResponse(user.phone3d ?: user.main.phone) }
    post("sywssave/sywssave/saveNewPhone3dSecurity") {
        val phone = body(Map::class.java)["phoneNumber"] as? String
        if (phone == null || !phone.matches(Regex("\\+?\\d{9,15}"))) throw Fail("Wrong phone number", "SY-3D-01")
        val u = user
        saveDoc("3-D Secure phone") { u.phone3d = phone }
    }
    post(XP + "EB_ACS_3D_PINT_CHANGE") {
        val p = body(Map::class.java)
        val new = p["newPint"] as? String
        if (p["oldPint"] != user.acsPint) throw Fail("Wrong current code", "SY-3D-02")
        if (new == null || !new.matches(Regex("\\d{4,6}")) || new != p["newPintConfirm"]) throw Fail("The new codes don't match", "SY-3D-03")
        val u = user
        saveDoc("3-D Secure code change") { u.acsPint = new }
    }
    post(XP + "EB_ACS_3D_PINT_RESET") {
        val u = user
        saveDoc("3-D Secure code reset") { u.acsPint = String.format("%04d", java.util.Random().nextInt(10000)).also { bank.lastSmsCode = it } }
    }
    get("sywsquery/sywsquery/fnAcsTransactionDetails", user = false) {
        val d = bank.docs[q("docId")]?.takeIf { it.type == "ACS" } ?: throw Fail("Unknown payment", "SY-3D-04")
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(d.body), CardSecurityTransactionDetailsResponseModel::class.java).apply {
            processStatus = d.status; status = 0; txId = d.refNo
        }
    }
    get(XP + "PR_GET_ACS_3D_PMT_PREVIEW") { preview(CardSecurityReviewResponseModel::class.java, "typAcs3dPmtPreview", "typAcs3dPaymentSave") }
    get("sywsquery/sywsquery/fnGetInstlPlanTot") {
        val amount = q("ipamnt").toDouble(); val n = q("ipperiods").toInt(); val rate = q("ipintRate").toDouble() / 100 / 12
        if (amount <= 0 || n !in 2..36) throw Fail("Wrong amount or periods", "SY-INS-01")
        val pay = if (rate == 0.0) amount / n else amount * rate / (1 - Math.pow(1 + rate, -n.toDouble()))
        var left = amount
        (1..n).map { i ->
            val interest = left * rate; val principal = pay - interest; left -= principal
            InstallmentPlanTot(i, Math.round(principal * 100) / 100.0, Math.round(interest * 100) / 100.0, Math.round(pay * 100) / 100.0, null, "N")
        }.toTypedArray()
    }
    post("sywssave/sywssave/fnSaveInstallment") {
        val p = body(Map::class.java)
        val c = card(p["cardRefH"] as? String)
        val auth = bank.auths[c.cardRef].orEmpty().firstOrNull { it.msgId.toLong().toString() == p["cardAuthId"] } ?: throw Fail("Unknown purchase", "SY-INS-02")
        if (auth.insEnabled != "Y") throw Fail("This purchase can't be split", "SY-INS-03")
        saveDoc("Instalments", "ICCA", p) { auth.insEnabled = "N"; auth.note = "Instalments ${p["installmentPeriodDesc"] ?: ""}" }
    }
}
