// Stand-in for the bank's server: cards in the app's own contactless wallet (registering a card,
// its activation code, the wallet instance, its PIN) and the card secrets for pushing a card to Google Pay.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.picklist.SytyMwDigitalCardPreviewServ
import com.alvador.fibank.data.server.picklist.TypMwCardInfoServ
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.save.SytyMwDigitalCardServ
import java.util.UUID

private const val GOOGLE_PAY_PREFIX = "GP_"

/** A card by its ref or its account's IBAN (the app names wallet cards by either). */
private fun BankServer.Call.walletCard(id: String?): SypksCustQueryCardsServ =
    customer.cards.firstOrNull { it.cardRef == id || it.ibanAcNo == id || it.insId == id } ?: throw Fail("Unknown card $id", "SY-CARD-01")

/** mobileCard "Y": the card may be used for mobile payments; a wallet instance id (insId): it is in a phone's wallet. */
internal fun BankServer.walletRoutes() {
    get("sywsquery/sywsquery/getMwCardsInfo") { customer.cards.filter { it.insId != null }.toTypedArray() }
    get("sywsquery/sywsquery/getMwAvailableCards") { customer.cards.filter { it.mobileCard == "Y" && it.insId == null && it.cardState == "A" && it.cardStatus == "A" }.toTypedArray() }
    get("sywsquery/sywsquery/getMwKeysNumber", user = false) { TypMwCardInfoServ().apply { keysNumber = 10 } }
    post("sywssave/sywssave/saveMwCardReq") {
        val d = body(SytyMwDigitalCardServ::class.java)
        val c = walletCard(d.iban)
        if (c.cardState != "A" || c.cardStatus != "A") throw Fail("The card is not active", "SY-MW-01")
        if (c.mobileCard != "Y") throw Fail("The card can't be used for mobile payments", "SY-MW-02")
        saveDoc("Card in the phone's wallet", "CR", SytyMwDigitalCardPreviewServ().apply { iban = c.ibanAcNo; cardDescription = c.cardDescr; cardType = c.cardType; customerName = c.nameOnCard }) {
            c.insId = UUID.randomUUID().toString(); c.mobileCardActive = "Y"
            result = BankServer.status("Done", refNo = refNo).apply { externalRef = bank.walletCodes.getOrPut(c.cardRef) { bank.sendSms() } }
        }
    }
    post("sywssave/sywssave/manageCard") {
        val d = body(SytyMwDigitalCardServ::class.java)
        val c = if (d.functionId == "GET_PIN" || d.functionId == "CARD_READY" || d.functionId == "CARD_DEPLOYED")
            customer.cards.firstOrNull { it.insId != null && it.insId == d.instanceId } ?: throw Fail("Unknown wallet instance", "SY-MW-03")
        else walletCard(d.iban)
        if (c.mobileCard != "Y") throw Fail("The card can't be used for mobile payments", "SY-MW-04")
        when (d.functionId) {
            "GET_ACT_CODE" -> BankServer.status("Done").apply { externalRef = bank.walletCodes.getOrPut(c.cardRef) { bank.sendSms() } }
            "AUTHORIZE" -> {
                if (d.actCode != bank.walletCodes[c.cardRef]) throw Fail("Wrong activation code", "SY-MW-05")
                c.insId = UUID.randomUUID().toString()
                BankServer.status("Done").apply { externalRef = c.insId }
            }
            "CARD_READY", "CARD_DEPLOYED" -> { c.mobileCardActive = "Y"; BankServer.status("Done") }
            // The PIN is shown on a page of the bank's, once.
            "GET_PIN" -> BankServer.status("Done", refNo = "http://" + exchange.requestHeaders.getFirst("Host") + "/EMobile/api/v1/sywssave/sywssave/mwPin/" +
                UUID.randomUUID().toString().also { bank.pinPages[it] = bank.cardPins.getValue(c.cardRef) })
            else -> throw Fail("Unknown function ${d.functionId}", "SY-MW-06")
        }
    }
    get("sywssave/sywssave/mwPin/*", user = false, open = true) {
        "<html><body>PIN ${bank.pinPages.remove(rest) ?: throw Fail("The page has expired", "SY-MW-07", 404)}</body></html>".toByteArray()
    }
    get("sywspicklist/sywspicklist/getMwDocInfo") {
        val d = doc()
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(d.body), SytyMwDigitalCardPreviewServ::class.java).apply { dateOfExecution = d.created; processStatus = d.status }
    }
    post("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_CARD_GET_MW_ACT_CODE") {
        val b = body(Map::class.java)
        if (b["functionId"] != "GET_ACT_CODE") throw Fail("Unknown function ${b["functionId"]}", "SY-MW-06")
        val c = walletCard((b["iban"] as String?)?.removePrefix(GOOGLE_PAY_PREFIX))
        BankServer.status("Done").apply { externalRef = bank.cardSecret(c.cardRef) }
    }
}
