// Stand-in for the bank's server: cards (lists, authorisations, settings and names, activating, freezing and
// blocking, number/CVV and PIN, PIN change, pick-up office, limits, instalments, 3-D Secure, instant cards,
// ordering debit cards).
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ
import com.alvador.fibank.rest.request.ebank.GetCurrOffData
import com.alvador.fibank.rest.request.ebank.GetFeeMassage
import com.alvador.fibank.data.installments.InstallmentSaveInfo
import com.alvador.fibank.data.installments.InstallmentsPlan
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.data.query.CardAuthData
import com.alvador.fibank.data.server.query.RiskLevelDataServ
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreviewResponseModel
import com.alvador.fibank.data.bgLgPreview.BGLGPreview
import com.alvador.fibank.data.debitcards.CardBrand
import com.alvador.fibank.data.debitcards.CustomerDataDopk
import com.alvador.fibank.data.debitcards.IdcAvlCards
import com.alvador.fibank.data.server.creditcards.CorpCreditCardServ
import com.alvador.fibank.data.server.creditcards.TypCardReqInfoServ
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ
import com.alvador.fibank.rest.request.ebank.QuestionnaireResponseModel
import com.alvador.fibank.ui.cardActivation.cardRenewal.CardRedirectionPreviewSummaryResponseModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.data.server.creditcards.TypCardReqMenuItemServ
import com.alvador.fibank.data.server.creditcards.TypCreditCardReqServ
import com.alvador.fibank.data.server.debitcards.DebitCardPreviewServ
import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.ui.debitCards.common.Models.GetCourierMsgModel
import com.google.gson.JsonObject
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
// The descriptions a bank sends with its pick lists' codes (the codes stay the keys).
private val desc = mapOf("ID_CARD" to "ID card", "PASSPORT" to "Passport", "SOFIA" to "Sofia", "PLOVDIV" to "Plovdiv", "BGN" to "BGN", "EUR" to "EUR")
// The card menu's types and names, as its rows (getCardReqMenu) and their banners give them.
private val CARD_MENU = listOf("NDC" to "Debit card", "IDC" to "Instant debit card", "NCC" to "Credit card", "ICC" to "Instant credit card", "ICCALL" to "Credit card for all", "MCC" to "M-Tel credit card")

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
        saveDoc("Card ${data.cardStatus}", "CARD_BLOCK", CardReviewSummaryResponseModel.TypCardBlock(card.cardRef, card.cardMask, data.cardStatus)) {
            bank.freeze[card.cardRef] = data.cardStatus
            card.cardState = mapOf("BLOCK" to "ABU", "UNBLOCK" to "A", "PERMANENT_BLOCK" to "ABB")[data.cardStatus]
            if (data.cardStatus == "PERMANENT_BLOCK") card.cardStatus = "B"
        }
    }
    get("sywsquery/sywsquery/getCardSettings") {
        customer.cards.map { c ->
            TypIbCardsInfoServ().apply {
                // cardDescr is the customer's own name for the card (shown when typeOfPreview is IBAN_SYNONYM).
                cardRef = c.cardRef; cardMask = c.cardMask; cardDescr = c.pseudonym ?: c.cardDescr; cardDescrShort = c.cardDescr
                typeOfPreview = if (c.pseudonym != null) "IBAN_SYNONYM" else "IBAN_SYSTEM_NAME"
                cardCcy = c.accountCcy; cardStatus = c.cardStatus; cardType = c.cardType; mwCardActive = c.mobileCardActive
                currentRiskLevel = c.cardRiskLevel; currentRiskLevelDesc = c.cardRiskLevelDesc; showAcReports = "Y"; stmtStatus = "Y"
            }
        }.toTypedArray()
    }
    post("sywssave/sywssave/saveCardSettings") {
        val data = body(TypIbCardsInfoServ::class.java)
        val card = card(data.cardRef)
        if (data.typeOfPreview == "IBAN_SYSTEM_NAME") card.pseudonym = null else {
            val name = data.cardDescr?.trim()
            if (name.isNullOrEmpty() || name.length > 40) throw Fail("The card name must have 1 to 40 characters", "SY-CARD-04")
            card.pseudonym = name
        }
        BankServer.status("Saved")
    }
}

/** The plans the bank offers for splitting a purchase: periods (months) and yearly interest rate (%). */
private val INSTALLMENT_PLANS = listOf(3 to 0.0, 6 to 9.9, 12 to 12.9)

/**
 * A purchase with its instalment plan, as the instalment screens read it: one that may be split (new, "1", with
 * the plans offered), one being repaid (active, "3") or one repaid in full (history, "2").
 */
private fun BankServer.Call.installmentAuth(a: com.alvador.fibank.data.server.query.TypIbCardAuthServ): CardAuthData =
    BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(a).asJsonObject.apply {
        add("requestDate", get("trDate12"))
        val id = a.msgId.toLong().toString()
        val plan = bank.installments[id]
        if (plan == null) {
            addProperty("trxState", "NEW"); addProperty("trxStateType", "1"); addProperty("trxStateDesc", "New")
            add("instlPlan", BankServer.JSON.toJsonTree(INSTALLMENT_PLANS.map { (n, rate) -> InstallmentsPlan(id, a.chAm, n.toString(), rate, "STD") }))
            add("iccaRequest", BankServer.JSON.toJsonTree(InstallmentSaveInfo(instlPlanTot = arrayOf()))) // no plan requested yet
        } else {
            val repaid = plan.instlPlanTot?.all { it.paymentState == "0" } == true
            addProperty("trxState", if (repaid) "CLS" else "ACT"); addProperty("trxStateType", if (repaid) "2" else "3")
            addProperty("trxStateDesc", if (repaid) "Repaid" else "Active")
            add("iccaRequest", BankServer.JSON.toJsonTree(plan)); addProperty("installmentPeriodId", plan.installmentPeriodId); addProperty("totalAmnt", plan.totalAmount)
        }
    }, CardAuthData::class.java)

internal fun option(name: String, desc: String) = SytyPlList().apply { fldName = name; fldDesc = desc }

internal fun BankServer.cardServiceRoutes() {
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
        saveDoc("Card activation", "CARD_ACTIVE", CardReviewSummaryResponseModel.TypCardActivation(c.cardRef, c.cardMask)) { c.cardState = "A"; c.cardActiveState = "N" }
    }
    get(XP + "FN_GET_CARD_ACTIVATION_PREVIEW") { preview(CardReviewSummaryResponseModel::class.java, "cardActivateByUser") }
    get(XP + "FN_GET_CARD_BLOCK_PREVIEW") { preview(CardReviewSummaryResponseModel::class.java, "cardBlock") }
    post(XP + "EB_FN_GET_SENSITIVE_CARD_DET") {
        val c = card(body(GetSensitiveCardDetailsRequestModel::class.java).cardRef)
        saveDoc("Card details") {
            result = BankServer.status("Done", refNo = bank.pans[c.cardRef]).apply { externalRef = bank.cvv(c.cardRef) }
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
        // What the customer is approved for: a new instant credit card (NICC), a new limit on his (LRICC), the offer of a lower limit;
        // asked from the credit card for all (screen ICCALL), its new card or new limit, with the form the answer opens (isNew, isChangeLimit).
        val has = customer.cards.any { it.isInstantCard == "Y" && it.cardType == "C" }
        val forAll = exchange.requestHeaders.getFirst("EBank-Screen") == "ICCALL"
        val approved = if (bank.iccallOffers.containsKey(customer.id)) "ICCALL_LOWER_LIMIT" else if (forAll) (if (has) "ICCALL_CHANGE_LIMIT" else "ICCALL_REQUEST")
            else if (has) "LRICC" else "NICC"
        VirtualCardLimitResponse(arrayOf(VirtualCardLimitSave("BGN", 200, 5000, 100)), approved, if (customer.type == "I") "Y" else "N", "N",
            isNew = approved == "ICCALL_REQUEST", isChangeLimit = approved == "ICCALL_CHANGE_LIMIT")
    }
    post(XP + "EB_SAVE_NEW_CARD_CHNG_LIMIT") {
        val request = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["svNewCardLimit"]
        val data = BankServer.JSON.fromJson(request, TypSaveNewCardLimit::class.java) ?: throw Fail("Bad request body")
        val limit = data.cardLimit ?: throw Fail("No limit", "SY-ICC-01")
        if (limit < 200 || limit > 5000) throw Fail("The limit must be 200 to 5000 BGN", "SY-ICC-02")
        if (data.personalDataCheckbox != "Y" || data.declrApplicationCheckbox != "Y") throw Fail("Accept the declarations", "SY-ICC-03")
        val cust = customer
        // The bank keeps the request as sent: the credit card for all's also carries the customer's declarations of linked entities.
        saveDoc("Instant credit card", "ICC", mapOf("typSaveNewCardLimit" to request)) {
            val old = cust.cards.firstOrNull { it.isInstantCard == "Y" && it.cardType == "C" }
            val acc = old?.let { bank.account(cust, it.ibanAcNo) } ?: bank.newAccount(cust, "BGN", "CC", "Instant credit card account", 0.0)
            acc.acyAvlBal += limit - (acc.acyAvlBal - acc.acyCurrBalance).coerceAtLeast(0.0)
            acc.todLimit = limit.toDouble()
            if (old == null) bank.newCard(cust, acc, "C", "Visa").isInstantCard = "Y"
        }
    }
    get(XP + "PR_INSTANT_CARD_PREVIEW") { preview(GetInstantCardPreviewResponseModel::class.java, "typInstantCardPreview") }
    get(XP + "EB_FN_GET_ICCALL_OPTIONS") {
        val offer = bank.iccallOffers[customer.id] ?: throw Fail("No offer", "SY-ICC-04")
        IccallOptionsResponse(offer, "We can lower your card limit to 1 000.00 BGN.", "Lower limit", "Choose", arrayOf(option("ACCEPT_OFFER", "Accept"), option("REJECT_OFFER", "Decline")))
    }
    post(XP + "EB_FN_ICCALL_CUST_DECISION") {
        // The customer's answer is signed (a refusal is cancelled instead, as the app sends it); the offer then closes.
        val d = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["custDecicion"]?.asJsonObject ?: throw Fail("Bad request body")
        if (d["docId"]?.asString != bank.iccallOffers[customer.id]) throw Fail("No offer", "SY-ICC-04")
        val id = customer.id
        val accepted = d["userDecision"]?.asString == "ACCEPT_OFFER"
        saveDoc(if (accepted) "Lower limit accepted" else "Lower limit declined", "ICCALL", d) { bank.iccallOffers.remove(id) }
    }
    get(XP + "EB_FN_GET_ICCALL_OPTIONS_DECLR") {
        IccallOptionsDeclrResponse(arrayListOf(TypIccallOptDeclTbl("PERSONAL_DATA", "I agree to the processing of my personal data.", "Personal data"),
            TypIccallOptDeclTbl("APPLICATION", "I declare the data in the application are true.", "Declaration"),
            TypIccallOptDeclTbl("CHECK_BOX", "I have informed the persons I declare of the processing of their data.", "Linked entities")))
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
        }.let { rows -> // the plan's summary row last (the screens read the fee and the total from the last entry)
            rows + InstallmentPlanTot(null, amount, Math.round(rows.sumOf { it.interestAmnt ?: 0.0 } * 100) / 100.0, Math.round(rows.sumOf { it.totalAmnt ?: 0.0 } * 100) / 100.0, "Total", "N")
        }.toTypedArray()
    }
    get("sywsquery/sywsquery/getCardRiskLevelsDesc") {
        val c = card(q("CardRef"))
        val r = bank.cardRisk[c.cardRef]
        fun on(v: String) = if (r?.get(v)?.asString == "N") "N" else "Y"
        BankServer.make<RiskLevelDataServ>(
            "riskLevels" to (1..3).map { l -> mapOf("riskLevel" to l, "active" to if (c.cardRiskLevel == l.toString()) "Y" else "N", "cardType" to c.cardType,
                "atmDay" to 400 * l, "atmWeek" to 1200 * l, "posDay" to 1000 * l, "posWeek" to 3000 * l, "atmDesc" to "ATM up to ${400 * l} BGN a day", "posDesc" to "POS up to ${1000 * l} BGN a day") },
            "riskRegions" to listOf("BG" to "Bulgaria", "EU" to "Europe", "WORLD" to "World").map { (v, d) -> mapOf("regionVal" to v, "regionDesc" to d, "active" to if ((r?.get("region")?.asString ?: "WORLD") == v) "Y" else "N") },
            "riskChannels" to listOf(Triple("ATM", "Cash machines", "atm"), Triple("POS", "Shops", "pos"), Triple("INTERNET", "Internet", "internet"))
                .map { (v, d, f) -> mapOf("channelVal" to v, "channelDesc" to d, "active" to on(f)) })
    }
    post("sywssave/sywssave/saveCardRiskLevels") {
        // (TypCardRiskSaveServ: cardRef, limit, region, atm, pos, internet)
        val r = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val c = card(r["cardRef"]?.asString)
        val level = r["limit"]?.asInt ?: 0
        if (level !in 1..3) throw Fail("Choose a level from 1 to 3", "SY-CARD-09")
        if (r["region"]?.asString !in setOf("BG", "EU", "WORLD")) throw Fail("Choose a region", "SY-CARD-10")
        saveDoc("Card limits") { c.cardRiskLevel = level.toString(); c.cardRiskLevelDesc = "Level $level"; bank.cardRisk[c.cardRef] = r }
    }
    get("sywsquery/sywsquery/fnGetInstallInfoCard") {
        // An empty cardRef: all the customer's credit cards.
        val cards = query["cardRef"]?.takeIf { it.isNotEmpty() }?.let { listOf(card(it)) } ?: customer.cards.filter { it.cardType == "C" }
        cards.flatMap { bank.auths[it.cardRef].orEmpty() }.filter { it.insEnabled == "Y" || bank.installments.containsKey(it.msgId.toLong().toString()) }
            .map { installmentAuth(it) }.toTypedArray()
    }
    get("sywsquery/sywsquery/fnGetInstallInfo") {
        installmentAuth(customer.cards.flatMap { bank.auths[it.cardRef].orEmpty() }.firstOrNull { it.msgId.toLong().toString() == q("msgId") } ?: throw Fail("Unknown purchase", "SY-INS-02"))
    }
    get("sywsquery/sywsquery/fnGetInstallDetails") { bank.installments[q("msgId")] ?: throw Fail("No instalments for this purchase", "SY-INS-04") }
    get(XP + "EB_PR_ICC_PIN_ACT_PRV") { preview(GetInstantCardPinPreviewResponseModel::class.java, "typIccPinActPrv") }
    post("sywssave/sywssave/fnSaveInstallment") {
        val p = body(Map::class.java)
        val c = card(p["cardRefH"] as? String)
        val auth = bank.auths[c.cardRef].orEmpty().firstOrNull { it.msgId.toLong().toString() == p["cardAuthId"] } ?: throw Fail("Unknown purchase", "SY-INS-02")
        if (auth.insEnabled != "Y") throw Fail("This purchase can't be split", "SY-INS-03")
        saveDoc("Instalments", "ICCA", p) {
            auth.insEnabled = "N"; auth.note = "Instalments ${p["installmentPeriodDesc"] ?: ""}"
            bank.installments[auth.msgId.toLong().toString()] = BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(p), InstallmentSaveInfo::class.java)
        }
    }
}

/** A contract for a card's account: the account it goes on ([existing], else a new one in [ccy]). */
private fun BankServer.Call.cardContract(existing: String?, ccy: String?, accClass: String?, cardType: String?): NewAccContractServ {
    val acc = existing?.takeIf { it.isNotEmpty() }?.let { bank.account(customer, it) }
    val c = ccy ?: acc?.ccy ?: throw Fail("Choose a currency", "SY-DBC-01")
    val id = "CTR" + bank.ref()
    val html = "<html><body><h3>Debit card contract $id</h3><p>Holder: ${customer.name}</p><p>Account: ${acc?.iban ?: "a new $c account"}</p></body></html>"
    bank.contracts[id] = html
    // A new account is described by the type the form chose ("Account for a child" for CA_TEEN), as its pick-list names it.
    val newType = listOf("ACC_TYPE", "ACC_TYPE_KID_TEEN").flatMap { PICKLISTS[it].orEmpty() }.firstOrNull { it.first == accClass }?.second
    return NewAccContractServ(acc?.iban, accClass, cardType, c, html, id, if (acc == null) newType ?: "New current account" else acc.acDesc)
}

internal fun BankServer.debitCardRoutes() {
    val cc = "sywscardscredits/sywscardscredits/"
    get(cc + "getAccForDbcContract") { cardContract(query["Account"], query["Ccy"], query["AccClass"], query["CardType"]) }
    get(XP + "EB_FN_GET_ACC_FOR_DBC_CONTRACT") { cardContract(query["account"], query["ccy"], query["accClass"], query["cardType"]) }
    get(XP + "EB_FN_GET_ACC_OPEN_CONTRACT") { cardContract(null, q("ccy"), "CA", null) }
    post(cc + "dbCardReqSave") {
        // (DebitCardReqServ: accExistNew N new account / E existing / OA a teen's, account, accCcy, cardType, nameOnCard, office, accContract...)
        val r = BankServer.JSON.fromJson(body, JsonObject::class.java)
        fun f(n: String) = r[n]?.takeIf { !it.isJsonNull }?.asString
        val existing = f("accExistNew") != "N"
        val acc = if (existing) bank.account(customer, f("account")) else null
        val ccy = acc?.ccy ?: f("accCcy") ?: throw Fail("Choose a currency", "SY-DBC-01")
        if (r["accContract"]?.asJsonObject?.get("contractId")?.asString?.let { bank.contracts.containsKey(it) } != true) throw Fail("Read and accept the contract", "SY-ACOP-04")
        if (f("nameOnCard").isNullOrBlank()) throw Fail("Enter the name on the card", "SY-DBC-02")
        // (wayOfGettingCard C by courier to occupiedArea, address, postalCode / B at the office)
        if (f("wayOfGettingCard") == "C" && listOf("occupiedArea", "address", "postalCode").any { f(it).isNullOrBlank() }) throw Fail("Enter the delivery address", "SY-CARD-11")
        val c = customer
        val u = user
        saveDoc("Debit card request", "DB_CARD_REQ", r, { this.ccy = ccy; drAcc = acc?.iban }) {
            // The declaration of the funds' origin (decDopk142) the request carries is the customer's from then on.
            if (r["decDopk142"]?.isJsonObject == true) u.dopkDeclared = true
            val a = acc ?: bank.newAccount(c, ccy, "CA", "Current account", 0.0)
            bank.newCard(c, a, "D", if (f("cardType")?.contains("VISA", true) == true) "Visa" else "Mastercard").apply {
                nameOnCard = f("nameOnCard")!!.uppercase(); cardState = "NIC"; cardActiveState = "Y"
            }
        }
    }
    get(cc + "getDbCardPreview") { preview(DebitCardPreviewServ::class.java, "dbCardReq", doc = doc(q("DocId"))) }
    post(XP + "EB_FN_SAVE_INSTANT_DB_CARD") {
        val r = BankServer.JSON.fromJson(body, JsonObject::class.java)["typInstantDbCard"]?.asJsonObject ?: throw Fail("Bad request body")
        fun f(n: String) = r[n]?.takeIf { !it.isJsonNull }?.asString
        val acc = if (f("newExistAcc") == "E") bank.account(customer, f("account")) else null
        val ccy = acc?.ccy ?: f("ccy") ?: throw Fail("Choose a currency", "SY-DBC-01")
        if (f("peps") == null) throw Fail("Answer the question on public office", "SY-DBC-03")
        val c = customer
        // The order sent again with the docId of the first (whose contract and terms the customer read) replaces it.
        f("docId")?.let { bank.docs[it]?.takeIf { d -> d.user == user && d.type == "IDC" && d.status == "WP" }?.status = "CL" }
        // The contract and the terms the preview shows are the saved order's advices.
        saveDoc("Instant debit card", "IDC", r, { this.ccy = ccy; drAcc = acc?.iban
            r.add("docs", JsonObject().apply { addProperty("contractId", refNo); addProperty("genTermsId", refNo) }) }) {
            val card = bank.newCard(c, acc ?: bank.newAccount(c, ccy, "CA", "Current account", 0.0), "D", if (f("cardType") == "MASTERCARD") "Mastercard" else "Visa")
            card.isInstantCard = "Y"
            result = BankServer.status("Your virtual card ${card.cardMask} is ready", "IDC-SUCCESS", refNo = refNo)
        }
    }
    get(cc + "getCardReqMenu", user = false) {
        CARD_MENU.mapIndexed { i, (t, n) -> BankServer.make<TypCardReqMenuItemServ>("cardType" to t, "idCardType" to n, "menuOrder" to i + 1,
                "imageUrl" to "http://" + exchange.requestHeaders.getFirst("Host") + "/banners/$t.png", "imageLink" to "") }
            // The credit card for all (ICCALL) only to the customers the bank approved for it, until they hold an instant credit card.
            .filter { session?.user != null && (it.cardType != "ICCALL" || customer.id in bank.iccallCustomers && customer.cards.none { c -> c.isInstantCard == "Y" && c.cardType == "C" })
                || it.cardType in setOf("NDC", "NCC") }.toTypedArray()
    }
    // Each card's banner, as the card menu's rows show it.
    get("/banners/*", user = false, open = true) {
        val img = java.awt.image.BufferedImage(630, 300, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // The card's name, large enough to read on the menu's row.
        val name = CARD_MENU.toMap()[rest.removeSuffix(".png")] ?: rest.removeSuffix(".png")
        img.createGraphics().apply { color = java.awt.Color(0, 90, 160); fillRect(0, 0, 630, 300); color = java.awt.Color.WHITE
            font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 56); drawString(name, 40, 170) }
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
    }
    get(cc + "getCreditCardReqInfo", user = false) {
        fun pl(name: String, vararg v: String) = mapOf("picklistName" to name, "vals" to v.map { mapOf("fldName" to it, "fldDesc" to (desc[it] ?: it.lowercase().replaceFirstChar { c -> c.uppercase() })) })
        BankServer.make<TypCardReqInfoServ>("disclaimer" to "The bank decides on the application within 5 working days.",
            "cardTypes" to listOf(mapOf("cardType" to "MC_STD", "cardName" to "Mastercard Standard", "currencies" to listOf(pl("CCY", "BGN", "EUR")))),
            "education" to listOf(pl("EDUCATION", "SECONDARY", "HIGHER")), "identity" to listOf(pl("IDENTITY", "ID_CARD", "PASSPORT")),
            "incomeSource" to listOf(pl("INCOME_SOURCE", "SALARY", "PENSION", "BUSINESS")), "incomeType" to listOf(pl("INCOME_TYPE", "FIXED", "VARIABLE")),
            "livingPlace" to listOf(pl("LIVING", "OWN", "RENTED")), "maritalStatus" to listOf(pl("MARITAL", "SINGLE", "MARRIED")),
            "dfltCurrencies" to listOf(pl("CCY", "BGN")), "mvrCities" to listOf(pl("CITIES", "SOFIA", "PLOVDIV")), "citiesOffices" to officeCities())
    }
    get(cc + "valActivationCode", user = false) {
        if (q("Code") !in bank.partnerCodes) throw Fail("Wrong activation code", "SY-CC-01")
        BankServer.status("Valid")
    }
    // (TypCreditCardReqServ: activationCode, reqType, applicantInfo {egn, firstName, lastName, netMonthIncome...}, cardInfo {cardType, crLimit, currency...})
    val apply: BankServer.Call.() -> Any = {
        val r = body(TypCreditCardReqServ::class.java)
        val a = r.applicantInfo ?: throw Fail("Fill in the applicant", "SY-CC-02")
        if (!egnValid(a.egn)) throw Fail("Wrong personal number", "SY-EID-01")
        if (r.activationCode != null && r.activationCode !in bank.partnerCodes) throw Fail("Wrong activation code", "SY-CC-01")
        val limit = r.cardInfo?.crLimit ?: 0.0
        if (limit <= 0 || limit > a.netMonthIncome * 3) throw Fail("The limit can be up to three monthly incomes", "SY-CC-03")
        if (session?.user == null) {
            r.activationCode?.let { bank.partnerCodes.remove(it) }
            bank.cardApplications += r
            BankServer.status("Your application was received", refNo = bank.ref())
        } else saveDoc("Credit card application", "CORP_CARD_REQ".takeIf { customer.type == "C" }, r) { bank.cardApplications += r }
    }
    post(cc + "saveCreditCardReq", user = false, handler = apply)
    get(cc + "getDebitCardType") {
        fun pl(name: String, vararg v: String) = mapOf("picklistName" to name, "vals" to v.map { mapOf("fldName" to it, "fldDesc" to (desc[it] ?: it)) })
        BankServer.make<DebitCardReqInfoServ>("citiesOffices" to officeCities(), "dopkDecNeedet" to if (user.dopkDeclared) "N" else "Y",
            "cardTypes" to listOf(mapOf("cardType" to "MC_DEBIT", "cardName" to "Mastercard Debit", "cardDesc" to "Mastercard debit card", "microCard" to "N"),
                mapOf("cardType" to "VISA_DEBIT", "cardName" to "Visa Debit", "cardDesc" to "Visa debit card", "microCard" to "N"),
                mapOf("cardType" to "MC_DEBIT_KIDS", "cardName" to "KIDS1", "cardDesc" to "Debit card for a child", "microCard" to "Y"),
                mapOf("cardType" to "MC_DEBIT_TEEN", "cardName" to "TEEN1", "cardDesc" to "Debit card for a teenager", "microCard" to "Y")),
            "mvrCities" to listOf(pl("CITIES", "SOFIA", "PLOVDIV")), "nationality" to listOf(mapOf("fldName" to "BG", "fldDesc" to "Bulgarian")),
            "custIdType" to listOf(pl("ID_TYPE", "ID_CARD", "PASSPORT")))
    }
    get(XP + "EB_BRN_GET_CUSTOMER_DATA") {
        val c = user.customers.firstOrNull { it.no == q("customerNo") } ?: throw Fail("Unknown customer", "SY-USER-20")
        CustomerDataDopk(c.egn, "Bulgaria", "Sofia", "1000", "Sofia", "BG", "Sofia", "BG")
    }
    get(XP + "EB_GET_IDC_AVL_CARDS") { IdcAvlCards(arrayOf(CardBrand("VISA"), CardBrand("MASTERCARD"))) }
    get(XP + "PR_INSTANT_DB_CARD_PRVW") { preview(GetInstantDebitCardPreviewResponseModel::class.java, "instantDbCardPrvw", "typInstantDbCard") }
    get(XP + "FN_GET_CORP_CC_REQ_PREVIEW") { preview(CorpCreditCardServ::class.java, "typCreditCardReqPrev") }
    get(XP + "PR_GET_BG_LG_REQ_PREVIEW") { preview(BGLGPreview::class.java, "typBgLcRequest") }
    get(XP + "EB_GET_CARD_RED_CURR_OFF_DATA") {
        val office = OFFICES.firstOrNull { it.id.toString() == bank.cardOffices[card(q("cardRefH")).cardRef] } ?: OFFICES.first()
        GetCurrOffData.GetCurrOffDataResponse(GetCurrOffData.OfficeData(officeCities().map { c ->
            GetCurrOffData.OfficeDataInfo(c.cityId.toInt(), c.cityName, c.offices.map { o ->
                GetCurrOffData.Office(o.id.toInt(), o.name, o.address, o.longitude.toDouble(), o.latitude.toDouble(), isWorking = "Y",
                    worktime = arrayOf(), phones = arrayOf(), faxes = arrayOf(), imgUrls = arrayOf())
            }.toTypedArray())
        }.toTypedArray()), office.name)
    }
    get(XP + "EB_FN_GET_CR_CHARGE_TEXT") {
        card(q("cardRefH"))
        val courier = query["wayOfRedirection"] == "COURIER"
        GetFeeMassage.FeeMessageResponse(GetFeeMassage.Message(if (courier) "Y" else "N", if (courier) "Delivery by courier costs 5.00 BGN." else ""))
    }
    post(XP + "EB_FN_SAVE_CARD_RED") {
        val r = BankServer.JSON.fromJson(body, JsonObject::class.java)["typCardRedData"]?.asJsonObject ?: throw Fail("Bad request body")
        // The app sends the fields of the way not taken as nulls.
        fun f(name: String) = r[name]?.takeIf { !it.isJsonNull }?.asString
        val c = card(f("cardRefH"))
        val courier = f("wayOfGettingCard") == "COURIER"
        val office = f("office")
        if (!courier && OFFICES.none { it.id.toString() == office }) throw Fail("Choose an office", "SY-BRN-01")
        if (courier && f("address").isNullOrBlank()) throw Fail("Enter the delivery address", "SY-CARD-11")
        val acc = bank.account(customer, c.ibanAcNo)
        saveDoc("Card pick-up", "CARD_RED", mapOf("typCardRedData" to r), { drAcc = acc.iban; amount = if (courier) 5.0 else 0.0; ccy = "BGN" }) {
            if (courier) bank.debit(acc, 5.0 / bank.rate(acc.ccy), "Courier", "Delivery of card ${c.cardMask}") else bank.cardOffices[c.cardRef] = office!!
        }
    }
    get(XP + "PR_CARD_RED_PREVIEW") { preview(CardRedirectionPreviewSummaryResponseModel::class.java, "typCardRedPreview") }
    get(XP + "EB_FN_DOWNLOAD_QUESTIONNAIRE") {
        // The yes/no questions of the customer's ties to the bank, each under the key (refKey) the app stores its answer by.
        fun q(id: Int, refKey: String, text: String, vararg answers: String) = mapOf("id" to id, "text" to text, "hintAvailable" to "N", "visualizationId" to "1", "hasChild" to "Y",
            "isLeaf" to "N", "refKey" to refKey, "childData" to emptyList<Any>(), "data" to answers.mapIndexed { i, a -> mapOf("id" to id * 10 + i, "parentId" to id, "text" to a, "answered" to false) })
        BankServer.make<QuestionnaireResponseModel>("questType" to q("questType"), "questId" to 1, "questLang" to "EN", "pagesCount" to 1,
            "pages" to listOf(mapOf("page" to 1, "firstPage" to "Y", "lastPage" to "Y", "data" to listOf(
                q(1, "IS_ADMINISTRATOR", "Are you an administrator of the bank?", "Yes", "No"),
                q(2, "IS_MANAGMENT_MEMBER", "Are you a member of the bank's management?", "Yes", "No"),
                q(3, "IS_OWNS_CAPITAL_OF_PIB", "Do you own capital of the bank?", "Yes", "No"),
                q(4, "IS_SIBLING_OWNS_CAPITAL_OF_PIB", "Does a relative of yours own capital of the bank?", "Yes", "No")))))
    }
    get(XP + "PR_EB_GET_COURIER_MSG") { GetCourierMsgModel().apply { message = "Delivery by courier costs 5.00 BGN and takes 2 working days." } }
    get(XP + "PR_EB_GET_DBC_POP_UP_MSG") { GetCourierMsgModel().apply { message = "The card is issued within 5 working days." } }
}
