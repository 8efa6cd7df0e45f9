// Stand-in for the bank's server: activating the app on a device (the keys of its token, checked when it
// signs, and the codes it shows for the QR codes of the bank's web page), registering the customer's software tokens
// (the separate token app), and changing the app's PIN.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.query.SoftDevClient
import com.alvador.fibank.data.query.SoftSignDev
import com.alvador.fibank.data.server.RegisterPreviewServ
import com.alvador.fibank.data.server.query.CustCertTokenServ
import com.alvador.fibank.data.server.query.MessageOptionsServ
import com.alvador.fibank.data.server.query.SoftwareTokenDataServ
import com.alvador.fibank.data.server.save.MyTokenSaveDataServ
import com.alvador.fibank.data.server.save.TokenDataServ
import com.alvador.fibank.etoken.api.DownloadOtpKeyRequest.OtpKeysResponseModel
import com.alvador.fibank.etoken.api.GetTransportKeyRequest.TransportKeyResponseModel
import com.alvador.fibank.etoken.hotp.HOTPProvider
import com.alvador.fibank.etoken.store.DesEdeProvider
import com.alvador.fibank.rest.request.ebank.TransactionDetail
import java.util.Date

private const val ST = "sywssoftwaretokenws/sywssoftwaretokenws/"

/**
 * A software token being registered or registered: its id, the activation code sent to the phone, its status (P, A),
 * and the OTP key and counter it shares with the bank once registered.
 */
class SoftToken(val id: String, val code: String, var status: String = "P", var validated: Boolean = false, var registered: Date? = null) {
    val key = ByteArray(20).also { java.security.SecureRandom().nextBytes(it) }
    var counter = 1L
}

/** A QR code of [text] as a PNG data URL, as the token screens show it. */
private fun qrPng(text: String): String {
    val m = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240)
    val img = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
    for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
    val out = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }
    return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray())
}

/** The software token's one-time code over the documents' data ([TransactionDetail.detailsJson]). */
internal fun softOtpValid(user: Bank.User, code: String?, details: String): Boolean = user.softTokens.filter { it.status == "A" }.any { t ->
    val next = code?.let { HOTPProvider().validate(t.key, it, t.counter, details) } ?: -1
    (next >= 0).also { if (it) t.counter = next }
}

/** The order's lines the Token app's code signs (the QR answer's dtls). */
private fun tokenDetails(docs: List<Doc>) = listOf("signCode" to transactionDetail(docs).detailsJson!!.hashCode().toUInt().toString().takeLast(4),
    "amount" to "%.2f".format(java.util.Locale.US, docs.sumOf { it.amount }), "docs" to docs.size.toString())

/** What the Token app signs: the app hands it the QR answer's lines, sorted by name, as {"name":"value",...}. */
internal fun tokenChallenge(docs: List<Doc>) = tokenDetails(docs).sortedBy { it.first }.joinToString(",", "{", "}") { (n, v) -> "\"$n\":\"$v\"" }

internal fun BankServer.tokenRoutes() {
    get(ST + "getClientSignDev") {
        val t = SoftToken("ST" + bank.ref(), bank.sendSms())
        user.softTokens += t
        SoftSignDev(certId = "CERT-" + t.id, clients = user.customers.map {
            if (it.type == "C") SoftDevClient(bulstat = it.egn, fullName = it.name) else SoftDevClient(egn = it.egn, fullName = it.name)
        }.toTypedArray(),
            termsAndConditions = "The token signs the customer's orders in place of a password.", tokenId = t.id)
    }
    // A new token's requests name no id (the app doesn't keep the one it was offered): the one last offered, not yet registered.
    fun BankServer.Call.token(id: String?) = (if (id.isNullOrEmpty()) user.softTokens.lastOrNull { it.status == "P" } else user.softTokens.firstOrNull { it.id == id })
        ?: throw Fail("Unknown token $id", "SY-ST-01")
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
        data.softToken.tokenId = t.id
        saveDoc("Software token registration", "ST_REQ", data) { t.status = "A"; t.registered = Date() }
    }
    get(ST + "getRegisterReqPreview") { RegisterPreviewServ(BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(doc().body), MyTokenSaveDataServ::class.java)) }
    get(ST + "getTokenData") {
        val data = doc().body as MyTokenSaveDataServ
        val t = token(data.softToken.tokenId)
        TokenDataServ(data.softToken.action, data.softToken.messageType, t.id, "",
            if (query["payloadNeeded"] == "Y") BankServer.JSON.toJson(mapOf("tokenId" to t.id, "certId" to "CERT-" + t.id)).toByteArray().joinToString("") { "%02X".format(it) } else "")
    }
    get(ST + "getMessageOptions") { BankServer.make<MessageOptionsServ>("mail" to "Y", "phone" to "Y", "push" to if (user.pushTokens.isEmpty()) "N" else "Y") }
    fun BankServer.Call.qr(docs: List<Doc>): SoftwareTokenDataServ {
        val t = user.softTokens.firstOrNull { it.status == "A" } ?: throw Fail("Register a software token first", "SY-ST-05")
        val raw = transactionDetail(docs).detailsJson!!
        fun labels(vararg l: Pair<String, String>) = l.map { mapOf("fldName" to it.first, "fldDesc" to it.second) }
        return BankServer.make("docId" to docs.first().refNo, "tokenId" to t.id, "rawDetails" to raw, "qrBytes" to qrPng(raw),
            "dtls" to labels(*tokenDetails(docs).toTypedArray()),
            "enLabels" to labels("amount" to "Amount", "docs" to "Documents"), "bgLabels" to labels("amount" to "Suma", "docs" to "Dokumenti"))
    }
    get(ST + "getDocumentQrCode") { qr(listOf(doc())) }
    post(ST + "documentQrCodeMultiDocs", status = false) {
        val data = body(com.alvador.fibank.data.server.processws.AuthorizationDataServ::class.java)
        val ids = data.docs?.mapNotNull { (it as? Map<*, *>)?.get("docId") as? String }.orEmpty().ifEmpty { listOfNotNull(data.docId) }
        if (ids.isEmpty()) throw Fail("No document", "SY-DOC-01")
        qr(ids.map { doc(it) })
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

/**
 * A device activation under way: the document, the secret and the code sent by SMS, and the keys the bank
 * hands out: a transport key (triple DES) that wraps the OTP key (HMAC-SHA1) and the QR-code key.
 */
class Activation(val docId: String, val secret: String, val sms: String, random: java.util.Random) {
    var tries = 0
    var keyId: String? = null
    val transportKey = ByteArray(24).also { random.nextBytes(it) }
    val otpKey = ByteArray(20).also { random.nextBytes(it) }
    val qrKey = ByteArray(24).also { random.nextBytes(it) }
}

internal fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }

/** Wraps a key with the transport key, as the app's token unwraps it (etoken/store/DesEdeProvider). */
private fun wrap(key: ByteArray, transport: ByteArray) = hex(DesEdeProvider(transport).encrypt(key))

/**
 * The one-time code of the app's token: HOTPProvider over the OTP key, the user's counter and the data the
 * bank sent for signing ([TransactionDetail.detailsJson]); the code may come with the PIN before or after it.
 */
internal fun otpValid(user: Bank.User, code: String?, details: String): Boolean {
    val key = user.otpKey ?: return false
    val pin = user.pin.orEmpty()
    val next = listOfNotNull(code, code?.removeSuffix(pin), code?.removePrefix(pin)).distinct()
        .map { HOTPProvider().validate(key, it, user.otpCounter, details) }.firstOrNull { it >= 0 } ?: return false
    user.otpCounter = next
    return true
}

internal fun BankServer.activationRoutes() {
    val prov = "sywsauthprovws/provision/"
    post(prov + "provisionUser") {
        // (ProvisionUserRequest posts no body: the customer is the one the app works for, its EBank-Cust-Id header)
        val c = customer
        val a = Activation(bank.ref(), java.util.UUID.randomUUID().toString(), bank.sendSms(), java.security.SecureRandom())
        user.activation = a
        BankServer.status("The code was sent to ${masked(c.phone)}", refNo = a.docId).apply { externalRef = a.secret }
    }
    get(prov + "transportKey") {
        val a = user.activation?.takeIf { it.docId == q("docId") } ?: throw Fail("Start the activation again", "SY-PROV-02")
        if (++a.tries > 3) { user.activation = null; throw Fail("Too many wrong codes", "SY-PROV-03") }
        // A wrong code gives no id.
        if (query["password"] != a.sms) TransportKeyResponseModel()
        else TransportKeyResponseModel(a.keyId ?: bank.ref().also { a.keyId = it }, hex(a.transportKey))
    }
    get(prov + "downloadOtpKeys") {
        val a = user.activation?.takeIf { it.keyId != null && it.keyId == q("keyId") } ?: throw Fail("Unknown key", "SY-PROV-04")
        arrayOf(OtpKeysResponseModel("BANK", a.keyId, wrap(a.otpKey, a.transportKey), wrap(a.qrKey, a.transportKey)))
    }
    post(prov + "activateMigration") {
        val b = body(Map::class.java)
        val a = user.activation?.takeIf { it.docId == b["docId"] && it.secret == b["secret"] && it.keyId != null }
            ?: throw Fail("Start the activation again", "SY-PROV-02")
        val pin = b["pin"] as String?
        if (pin.isNullOrEmpty() || !pin.all { it.isDigit() }) throw Fail("Wrong PIN", "SY-PROV-05")
        user.apply { this.pin = pin; otpKey = a.otpKey; qrKey = a.qrKey; otpCounter = 1; authRule = 108; activation = null; deviceId = exchange.requestHeaders.getFirst("EBank-Device-Id") }
        BankServer.status("The device is activated")
    }
}

/** What the bank's web page asks the app's token to sign for [doc]: its details, in the order the QR code gives them. */
private fun pageDetails(doc: Doc) = linkedMapOf("docId" to doc.refNo, "amount" to "%.2f".format(java.util.Locale.US, doc.amount),
    "ccy" to doc.ccy.orEmpty(), "crAcc" to doc.crAcc.orEmpty())

/**
 * The QR code the bank's web page shows for signing [doc] with the app's token: the details and their labels,
 * wrapped with the QR key handed out at activation (as the token unwraps it: etoken/core/impl/OtpCryptoManager).
 */
fun Bank.pageQr(doc: Doc): String {
    val key = doc.user.qrKey ?: throw Fail("The app's token is not activated", "SY-PROV-06")
    val en = mapOf("docId" to "Document", "amount" to "Amount", "ccy" to "Currency", "crAcc" to "To account")
    val bg = mapOf("docId" to "Dokument", "amount" to "Suma", "ccy" to "Valuta", "crAcc" to "Kam smetka")
    val json = com.google.gson.Gson().toJson(mapOf("dtls" to pageDetails(doc), "enLabels" to en, "bgLabels" to bg))
    return hex(DesEdeProvider(key).encrypt(json.toByteArray()))
}

/** The web page's signing of [doc] with the one-time code the app's token showed for its QR code: the order is carried out. */
fun Bank.signOnPage(doc: Doc, code: String) {
    if (doc.status != "WP") throw Fail("Unknown or closed document ${doc.refNo}", "SY-DOC-01")
    if (!otpValid(doc.user, code, com.google.gson.Gson().toJson(pageDetails(doc)))) throw Fail("Wrong authorisation code", "SY-AUTH-05")
    doc.action(doc); doc.status = "UP"; doc.statusDate = Date()
}
