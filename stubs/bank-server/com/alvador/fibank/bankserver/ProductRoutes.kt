// Stand-in for the bank's server: opening current accounts, term deposits and investments (their
// contracts), closing accounts, the signed documents of remote signing, bank packages, the customer's
// personal data, instant overdrafts.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.accounts.IsCommodityAccExists
import com.alvador.fibank.data.accounts.OpenAccPreview
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.OpenTermDeposit
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.accounts.OpenDepositContractServ
import com.alvador.fibank.data.accounts.SaveAccountClose
import com.alvador.fibank.data.bankPackages.CreditInfo
import com.alvador.fibank.data.bankPackages.Packages
import com.alvador.fibank.data.bankPackages.PersonalInfo
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftLimit
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftLimit.InstantOverdraftLimitResponse
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftPreview
import com.alvador.fibank.rest.request.ebank.instantOverdraft.InstantOverdraftAccSettResponse
import com.alvador.fibank.rest.request.ebank.instantOverdraft.ValidateOverdraft
import com.alvador.fibank.rest.request.ebank.onboarding.GetOnBoardingPreview
import com.alvador.fibank.ui.bankPackages.Activepackage
import com.alvador.fibank.ui.bankPackages.BankActivePackage
import com.alvador.fibank.ui.bankPackages.BankPackagePreviewModel
import com.google.gson.JsonObject
import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel
import java.util.Date

private const val BP = "sywsbankproducts/sywsbankproducts/"

/** The products one can open: marketing code, category, name, yearly interest %, minimum amount (BGN), tenors ("6M": six months). */
private class BankProduct(val code: String, val category: String, val name: String, val rate: Double, val min: Double, val tenors: List<String>)

private val BANK_PRODUCTS = listOf(
    BankProduct("CA_IND", "CA", "Current account", 0.0, 0.0, emptyList()),
    BankProduct("TD_IND", "TD", "Term deposit", 2.5, 500.0, listOf("1M", "3M", "6M", "12M")),
    BankProduct("IV_PFOLIO_OPI", "IV", "Investment", 4.0, 1000.0, listOf("12M", "24M")),
)
private val OPEN_CCY = setOf("BGN", "EUR", "USD")

private fun product(code: String?) = BANK_PRODUCTS.firstOrNull { it.code == code } ?: throw Fail("Unknown product $code", "SY-ACOP-01")

internal fun BankServer.productRoutes() {
    get(BP + "getAccOpenContract") {
        val p = product(q("MarketingProd"))
        val ccy = q("Ccy").takeIf { it in OPEN_CCY } ?: throw Fail("Accounts are opened in ${OPEN_CCY.joinToString()}", "SY-ACOP-02")
        val tenor = query["Tenor"]?.takeIf { it.isNotEmpty() }
        if (p.tenors.isNotEmpty() && tenor !in p.tenors) throw Fail("Choose a term of ${p.tenors.joinToString()} months", "SY-ACOP-03")
        val id = "CTR" + bank.ref()
        val html = "<html><body><h3>${p.name} contract $id</h3><p>Holder: ${customer.name}</p><p>Currency: $ccy</p>" +
            (tenor?.let { "<p>Term: ${it.dropLast(1)} months, interest ${p.rate}% a year</p>" } ?: "") + "</body></html>"
        bank.contracts[id] = html
        OpenDepositContractServ(null, ccy, html, id, p.code, tenor)
    }
    post(BP + "saveAcc") {
        // (SaveAccountDeposit: marketingProd, ccy, tenor, amount, relatedAccNo, custAccContract)
        val s = BankServer.JSON.fromJson(body, JsonObject::class.java)
        fun f(n: String) = s[n]?.takeIf { !it.isJsonNull }?.asString
        val p = product(f("marketingProd"))
        val contract = s["custAccContract"]?.asJsonObject?.get("contractId")?.asString?.takeIf { bank.contracts.containsKey(it) }
            ?: throw Fail("Read and accept the contract", "SY-ACOP-04")
        val ccy = f("ccy")?.takeIf { it in OPEN_CCY } ?: throw Fail("Accounts are opened in ${OPEN_CCY.joinToString()}", "SY-ACOP-02")
        val amount = f("amount")?.toDouble() ?: 0.0
        val tenor = f("tenor")
        val from = f("relatedAccNo")?.let { bank.account(customer, it) }
        // (a deposit without a funding account is opened empty and funded later)
        if (p.min > 0 && from != null) {
            if (amount * bank.rate(ccy) < p.min) throw Fail("The minimum amount is ${p.min} BGN", "SY-ACOP-05")
            if (amount * bank.rate(ccy) / bank.rate(from.ccy) > from.acyAvlBal) throw Fail("Insufficient available balance", "SY-PMT-02")
        }
        val c = customer
        saveDoc("Opening: ${p.name}", "ST", JsonObject().apply { add("openAcc", s) }, { this.amount = amount; this.ccy = ccy; drAcc = from?.iban }) {
            val acc = bank.newAccount(c, ccy, p.category, p.name + (tenor?.let { " ${it.dropLast(1)} months" } ?: ""), 0.0)
            if (tenor != null) acc.maturityDate = Date(System.currentTimeMillis() + tenor.dropLast(1).toLong() * 30 * 24 * 3600 * 1000)
            if (from != null && amount > 0) {
                bank.debit(from, amount * bank.rate(ccy) / bank.rate(from.ccy), c.name, "Funding ${acc.iban}")
                bank.credit(acc, amount, c.name, "Funding from ${from.iban}")
            }
            bank.contracts.remove(contract)
        }
    }
    get(BP + "getAccOpenPreview") { preview(OpenAccPreview::class.java, doc = doc(q("RefNo"))) }
    get(BP + "plAcop") {
        // (accountClassType: the category asked for, CA, TD or IV; decDopk142 "Y": the customer's declaration is filled;
        // minAmtCheckFlag: the minimum balance, none (null, the app's "Not required") for a product without one)
        fun kv(vararg v: String) = v.map { KeyValuePairImpl(it, it) }.toTypedArray()
        OpenTermDeposit(if (user.dopkDeclared) "Y" else "N", BANK_PRODUCTS.filter { it.category == q("accountClassType") }.map {
            OpenDepositAccountClass(kv(*OPEN_CCY.toTypedArray()), it.code, it.name, it.tenors.map { t -> KeyValuePairImpl(t, t.dropLast(1) + (if (t == "1M") " month" else " months")) }.toTypedArray(), null, if (it.rate > 0) "Fixed rate" else "Floating rate", it.min.takeIf { m -> m > 0 })
        }, "ACOP")
    }
    get(BP + "fnIsClosureAccAllowed") { closable(q("custAccount")); BankServer.status("Allowed") }
    post(BP + "saveAccClose") {
        val s = body(SaveAccountClose::class.java)
        val acc = closable(s.closeAccNo)
        val to = bank.account(customer, s.moveToAccNo)
        if (to === acc) throw Fail("Choose another account for the balance", "SY-ACCL-04")
        val c = customer
        saveDoc("Closing ${acc.iban}", "ST", mapOf("closeAcc" to s), { drAcc = acc.iban; crAcc = to.iban; amount = acc.acyCurrBalance; ccy = acc.ccy }) {
            if (acc.acyCurrBalance > 0) {
                val bal = acc.acyCurrBalance
                bank.debit(acc, bal, c.name, "Closing the account")
                bank.credit(to, bal * bank.rate(acc.ccy) / bank.rate(to.ccy), c.name, "Balance of ${acc.iban}")
            }
            acc.accStatus = "C"; c.accounts.remove(acc)
        }
    }
    get(BP + "fnAmtValidation") {
        val p = product(q("mrktProd"))
        val amount = q("screenAmount").replace(',', '.').toDoubleOrNull() ?: throw Fail("Wrong amount", "SY-INV-01")
        if (q("period") !in p.tenors) throw Fail("Choose a term of ${p.tenors.joinToString()} months", "SY-ACOP-03")
        if (amount * bank.rate(q("screenCcy")) < p.min) throw Fail("The minimum amount is ${p.min} BGN", "SY-ACOP-05")
        BankServer.status("Valid")
    }
    get(BP + "commodityAccExist") {
        IsCommodityAccExists(if (customer.accounts.any { it.ccy == q("CommodityType") }) "Y" else "N")
    }
    get(BP + "getRemoteSignPreview") { preview(DocReviewSummaryResponseModel::class.java, doc = doc(q("DocId"))) }
    post(BP + "saveDecDopkTmpl") { user.dopkDeclared = true; BankServer.status("Saved") }
}

/** An account that may be closed: a current account or a matured deposit, no cards on it, no debt. */
private fun BankServer.Call.closable(no: String?) = bank.account(customer, no).also { acc ->
    if (acc.acyCurrBalance < 0) throw Fail("Repay the account first", "SY-ACCL-01")
    if (customer.cards.any { it.ibanAcNo == acc.iban && it.cardStatus == "A" }) throw Fail("A card is linked to this account", "SY-ACCL-02")
    if (acc.maturityDate?.after(Date()) == true) throw Fail("The deposit has not matured", "SY-ACCL-03")
}

/** The bank's packages: key, name, monthly price (BGN). */
private val PACKAGES = listOf(Triple("PKG_START", "Start", 2.0), Triple("PKG_PLUS", "Plus", 5.0), Triple("PKG_PREMIUM", "Premium", 12.0))

internal fun BankServer.packageRoutes() {
    val xp = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"
    get(xp + "EB_FN_GET_BANK_PKG_INFO") {
        val rows = PACKAGES.map { (key, name, price) ->
            val free = if (key == "PKG_PREMIUM") "Free" else "Fee as per tariff"
            mapOf("packageKey" to key, "packageName" to name, "packagePrice" to "%.2f BGN".format(java.util.Locale.US, price), "packageSubtitle" to "$name package",
                "packgeAccOpen" to "Current account included", "packgeLinkInfo" to "", "pkgReqBtnHref" to "", "pkgReqBtnSref" to key,
                "accToBAccDigiTxn" to free, "accToPAccDigiTxn" to free, "atmWdBgEea" to free, "bankToBankDigiTxn" to free, "cashDepOver3kBgn" to free,
                "cashDepTo3kBgn" to free, "drCardMTax" to free, "easyCr" to free, "noTaxSms" to free, "pmtPosBgEea" to free, "txnConvCcyDiffAccCcy" to free)
        }
        BankServer.read(BankServer.JSON.toJsonTree(mapOf("packagesList" to mapOf("bankPackageInfoTbl" to rows))), Packages::class.java)
    }
    get(xp + "EB_FN_GET_CUSTOMER_PKG") {
        val p = PACKAGES.firstOrNull { it.first == customer.bankPackage }
        // pkgName carries the package key: the app finds the active package's name by packageKey == pkgName
        BankActivePackage(p?.let { Activepackage(it.first, "%.2f".format(java.util.Locale.US, it.third), null) })
    }
    // (NewBankPackage: typPackageReq with packageType, agreeTermsOfServices, newAccount/newAccountCcy, newCard/cardType...)
    fun BankServer.Call.packageReq(): com.google.gson.JsonObject {
        val r = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["typPackageReq"]?.asJsonObject ?: throw Fail("Bad request body")
        val type = r["packageType"]?.asString
        if (PACKAGES.none { it.first == type }) throw Fail("Unknown package $type", "SY-PKG-01")
        if (type == customer.bankPackage) throw Fail("This is your package already", "SY-PKG-02")
        return r
    }
    post(xp + "EB_FN_SAVE_PACKAGE_ADVICE") { packageReq(); BankServer.status("Saved", refNo = bank.ref()) }
    post(xp + "EB_FN_SAVE_PACKAGE_REQ") {
        val r = packageReq()
        if (r["agreeTermsOfServices"]?.asString != "Y") throw Fail("Accept the terms", "SY-PKG-03")
        val c = customer
        saveDoc("Bank package ${r["packageType"].asString}", "BANK_PKG", mapOf("packageReq" to r)) {
            c.bankPackage = r["packageType"].asString
            if (r["newAccount"]?.asString == "Y") {
                val acc = bank.newAccount(c, r["newAccountCcy"]?.asString ?: "BGN", "CA", "Current account", 0.0)
                if (r["newCard"]?.asString == "Y") bank.newCard(c, acc, "D", "Mastercard")
            }
        }
    }
    get("sywscardscredits/sywscardscredits/getPersonalInfo") {
        val c = customer
        PersonalInfo(c.name, "Sofia", "BG", user.username, c.egn, user.email, c.name, c.no, "BG", "Y", "N", c.phone, c.phone,
            "6400" + c.egn.takeLast(5), "Ministry of Interior", "2020-01-15", "2030-01-15", null, "Sofia", "BG")
    }
    get("sywsquery/sywsquery/getAccSettings") {
        val cat = query["Category"]
        customer.accounts.filter { cat == null || it.category == cat }.map {
            InstantOverdraftAccSettResponse(user.id.toString(), it.ccy, it.accStatus, it.iban, bank.ibanViews[it.iban] ?: "IBAN_SYSTEM_NAME", "Y", it.description, it.acDesc)
        }.toTypedArray()
    }
    get(xp + "PR_GET_IOD_APPROVED") {
        val c = user.customers.firstOrNull { it.no == q("custNo") } ?: throw Fail("Unknown customer", "SY-USER-20")
        val acc = c.accounts.firstOrNull { it.ccy == "BGN" && it.category == "CA" }
        InstantOverdraftLimitResponse(GetInstantOverdraftLimit.Data(listOfNotNull(bank.overdraftOffers[c.id]?.takeIf { acc != null }?.let {
            GetInstantOverdraftLimit.SytbIodTbl(custAcc = acc!!.iban, amount = it, ccy = "BGN", applied = "N", interestRate = 9.9, gpr1 = 10.4)
        }).toTypedArray()))
    }
    get(xp + "PR_EB_OV_VALIDATE") {
        val c = user.customers.firstOrNull { it.no == q("customerNo") } ?: throw Fail("Unknown customer", "SY-USER-20")
        val problem = when {
            bank.overdraftOffers[c.id] == null -> "There is no approved overdraft for you"
            c.accounts.any { it.acyCurrBalance < 0 } -> "Repay the overdrawn account first"
            else -> null
        }
        ValidateOverdraft.InstantOverdraftValidateResponse(problem?.let {
            ValidateOverdraft.OverdraftMessage(status = 1, statusDesc = ValidateOverdraft.OVERDRAFT_VALIDATION_ERROR, message = it, clientError = arrayOf())
        })
    }
    get(xp + "PR_INSTANT_OV_PREVIEW") { preview(GetInstantOverdraftPreview.GetInstantOverdraftResponce::class.java, "typCreditReqPreview") }
    get(xp + "FN_GET_BANK_PKG_REQ_PREVIEW") { preview(BankPackagePreviewModel::class.java, "typBankPkgReqPreview") }
    get(xp + "PR_GET_ONBOARDING_PREVIEW") { preview(GetOnBoardingPreview.OnBoardingPreviewModel::class.java, "onboardingPreview") }
    get("sywscardscredits/sywscardscredits/getCreditReqInfo") {
        fun pl(name: String, vararg v: String) = mapOf("picklistName" to name, "vals" to v.map { mapOf("fldName" to it, "fldDesc" to it) })
        BankServer.make<CreditInfo>("phoneCode" to listOf(pl("PHONE_CODE", "+359")), "currencies" to listOf(pl("CCY", "BGN", "EUR")),
            "maritalStatus" to listOf(pl("MARITAL", "SINGLE", "MARRIED")), "livingPlace" to listOf(pl("LIVING", "OWN", "RENTED")),
            "contract" to listOf(pl("CONTRACT", "PERMANENT", "TEMPORARY")), "mvrCities" to listOf(pl("CITIES", "SOFIA", "PLOVDIV")),
            "education" to listOf(pl("EDUCATION", "SECONDARY", "HIGHER")), "gratisPeriod" to listOf(pl("GRATIS", "45")),
            "systemDate" to BankServer.JSON.toJson(Date()).trim('"'),
            "citiesOffices" to OFFICES.groupBy { it.cityId }.map { (id, l) -> mapOf("cityId" to id, "cityName" to l.first().city,
                "offices" to l.map { mapOf("id" to it.id.toString(), "name" to it.name, "address" to it.address) }) })
    }
    post(xp + "EB_FN_SAVE_IOV_REQ") {
        val r = BankServer.JSON.fromJson(body, com.google.gson.JsonObject::class.java)["typCreditReq"]?.asJsonObject ?: throw Fail("Bad request body")
        val limit = bank.overdraftOffers[customer.id] ?: throw Fail("No approved overdraft", "SY-IOD-01")
        val amount = r["creditAmount"]?.asDouble ?: throw Fail("Enter the amount", "SY-IOD-02")
        if (amount <= 0 || amount > limit) throw Fail("The approved limit is $limit BGN", "SY-IOD-03")
        if (r["agree"]?.asString != "Y") throw Fail("Accept the agreement", "SY-IOD-04")
        // (the app sends the IBAN without its country code)
        val acc = r["account"]?.asString.let { a -> customer.accounts.firstOrNull { it.iban.substring(2) == a } ?: bank.account(customer, a) }
        if (acc.ccy != "BGN" || acc.category != "CA") throw Fail("An overdraft goes on a BGN current account", "SY-IOD-05")
        val c = customer
        saveDoc("Overdraft $amount BGN", "CREDITS_REQ_IOD", mapOf("creditReq" to r), { this.amount = amount; ccy = "BGN"; drAcc = acc.iban }) {
            acc.acyAvlBal += amount; bank.overdraftOffers.remove(c.id)
        }
    }
}

/** The parts of a multipart/form-data body: name to (file name, bytes). */
private fun multipart(contentType: String?, raw: ByteArray): Map<String, Pair<String?, ByteArray>> {
    val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: throw Fail("Not a multipart body")
    val text = String(raw, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.associate { part ->
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
        name to (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

/** Files: what the customer uploads (copies of documents), and the bank's documents to download and sign. */
internal fun BankServer.fileRoutes() {
    val fu = "sywsfileuploadws/sywsfileupload/"
    post(fu + "fnUploadFileMultipart", user = false) {
        val parts = multipart(exchange.requestHeaders.getFirst("Content-Type"), raw)
        val file = parts["file"] ?: throw Fail("No file", "SY-FILE-01")
        if (file.second.isEmpty()) throw Fail("The file is empty", "SY-FILE-02")
        val id = "F" + bank.ref()
        bank.files[id] = file.second
        BankServer.status("Uploaded", refNo = id).apply { externalRef = String(parts["fileType"]?.second ?: ByteArray(0)) }
    }
    get(fu + "fnCmsFileStorageDownload/*") { bank.files[rest] ?: throw Fail("Unknown file $rest", "SY-FILE-03", 404) }
}

/** A document the bank sent the demo customer to sign remotely: a tariff annex, its PDF among the files. */
internal fun Bank.seedRemoteSigning() {
    val u = users[0]
    val file = "F" + ref()
    files[file] = BankServer.pdf(listOf("Annex to the framework contract", "New tariff from next month", "Customer: ${u.main.name}"))
    val body = mapOf("docDescription" to "Tariff annex", "expiryTime" to Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000),
        "docInfoTblReq" to listOf(mapOf("docDescription" to "Annex to the framework contract", "fileId" to file, "holder" to u.main.name)))
    ref().let { docs[it] = Doc(it, u, "Tariff annex", "RS_DOC", body) {} }
}
