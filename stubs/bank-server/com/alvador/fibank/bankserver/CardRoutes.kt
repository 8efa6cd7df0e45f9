// Stand-in for the bank's server: card settings and names, freezing, unfreezing and blocking cards.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.server.query.SypksCustQueryCardsServ
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockPost
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ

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
        saveDoc("Card ${data.cardStatus}") {
            bank.freeze[card.cardRef] = data.cardStatus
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
