// Stand-in for the bank's server: registering the customer's software tokens (the separate token app),
// and changing the app's PIN.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.query.SoftDevClient
import com.alvador.fibank.data.query.SoftSignDev
import com.alvador.fibank.data.server.RegisterPreviewServ
import com.alvador.fibank.data.server.query.CustCertTokenServ
import com.alvador.fibank.data.server.save.MyTokenSaveDataServ
import com.alvador.fibank.data.server.save.TokenDataServ
import java.util.Date

private const val ST = "sywssoftwaretokenws/sywssoftwaretokenws/"

/** A software token being registered or registered: its id, the activation code sent to the phone, its status (P, A). */
class SoftToken(val id: String, val code: String, var status: String = "P", var validated: Boolean = false, var registered: Date? = null)

internal fun BankServer.tokenRoutes() {
    get(ST + "getClientSignDev") {
        val t = SoftToken("ST" + bank.ref(), bank.sendSms())
        user.softTokens += t
        SoftSignDev(certId = "CERT-" + t.id, clients = user.customers.map {
            if (it.type == "C") SoftDevClient(bulstat = it.egn, fullName = it.name) else SoftDevClient(egn = it.egn, fullName = it.name)
        }.toTypedArray(),
            termsAndConditions = "The token signs the customer's orders in place of a password.", tokenId = t.id)
    }
    fun BankServer.Call.token(id: String?) = user.softTokens.firstOrNull { it.id == id } ?: throw Fail("Unknown token $id", "SY-ST-01")
    post(ST + "validateActivationCode") {
        val data = body(MyTokenSaveDataServ::class.java)
        val t = token(data.softToken.tokenId)
        if (t.code != data.activationCode) throw Fail("Wrong activation code", "SY-ST-02")
        t.validated = true
        BankServer.status("Valid")
    }
    post(ST + "saveRegRequest") {
        val data = body(MyTokenSaveDataServ::class.java)
        val t = token(data.softToken.tokenId)
        if (!t.validated) throw Fail("Enter the activation code first", "SY-ST-03")
        if (data.termsAndConditions != "Y") throw Fail("Accept the terms", "SY-ST-04")
        saveDoc("Software token registration", "ST_REQ", data) { t.status = "A"; t.registered = Date() }
    }
    get(ST + "getRegisterReqPreview") { RegisterPreviewServ(BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(doc().body), MyTokenSaveDataServ::class.java)) }
    get(ST + "getTokenData") {
        val data = doc().body as MyTokenSaveDataServ
        val t = token(data.softToken.tokenId)
        TokenDataServ(data.softToken.action, data.softToken.messageType, t.id, "",
            if (query["payloadNeeded"] == "Y") BankServer.JSON.toJson(mapOf("tokenId" to t.id, "certId" to "CERT-" + t.id)).toByteArray().joinToString("") { "%02X".format(it) } else "")
    }
    get(ST + "userTokens") {
        user.softTokens.filter { it.status == "A" }.map { CustCertTokenServ(it.id, it.registered!!, it.status, user.main.name, user.main.id) }.toTypedArray()
    }
    post("sywsauthprovws/pint/change") {
        val b = body(Map::class.java)
        val new = b["newSecret"] as String?
        if (b["oldSecret"] != user.pin) throw Fail("Wrong current PIN", "SY-PIN-01")
        if (new == null || !new.matches(Regex("\\d{4,8}"))) throw Fail("The PIN must have 4 to 8 digits", "SY-PIN-02")
        if (new != b["newSecretConfirm"]) throw Fail("The PINs don't match", "SY-PIN-03")
        user.pin = new
        BankServer.status("Changed")
    }
}
