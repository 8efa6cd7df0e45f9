// Stand-in for the bank's server: the road-toll services it passes on (e-vignettes, their validity,
// compensatory fees for toll offences, route passes) and the customer's saved vehicles.
package com.alvador.fibank.bankserver

import com.alvador.fibank.bankserver.BankServer.Fail
import com.alvador.fibank.data.compensatoryfees.DelictsCompensatoryFees
import com.alvador.fibank.data.compensatoryfees.SavePayCompensatoryFeesRequestModel
import com.alvador.fibank.rest.request.ebank.vignettes.CalculateRoute
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles
import com.alvador.fibank.rest.request.ebank.vignettes.SaveLPNRequest
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesPreviewModel
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesStatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.CheckVignetteValidityResponseModel
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.StatusResponseModel
import com.alvador.fibank.ui.products.vignettes.models.VignettePreviewSummaryResponseModel
import com.alvador.fibank.ui.products.vignettes.models.VignettesResponseModel
import com.alvador.fibank.ui.products.vignettes.models.VignettesResponseModel.ProductsCharacteristics
import com.alvador.fibank.ui.products.vignettes.models.VignettesResponseModel.VehicleCharacteristics
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

private const val DT = "sywsdigitoll/syws-digitoll/"
private const val DAY = 24L * 3600 * 1000
private const val XP_DT = "sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/"

/** The toll system's products: id, vehicle, text, price in BGN, days valid. */
private class Product(val id: String, val vehicle: String, val text: String, val price: Double, val days: Int)

private val PRODUCTS = listOf(
    Product("CAR_WEEKEND", "car", "Weekend", 10.0, 3), Product("CAR_WEEK", "car", "Week", 15.0, 7),
    Product("CAR_MONTH", "car", "Month", 30.0, 30), Product("CAR_YEAR", "car", "Year", 97.0, 365),
    Product("TRL_WEEK", "trailer", "Week", 15.0, 7), Product("TRL_YEAR", "trailer", "Year", 97.0, 365),
)

/** A vignette the toll system holds for a plate. */
class Vignette(val code: String, val country: String, val lpn: String, val productId: String, val start: Date, val end: Date)

/** The account a payment comes from: an account, or a card's account. */
internal fun BankServer.Call.payAccount(ref: String?) =
    customer.accounts.firstOrNull { it.iban == ref || it.custAcNo == ref } ?: bank.account(customer, card(ref).ibanAcNo)

internal fun BankServer.transportRoutes() {
    get(DT + "fnGetProducts") {
        fun v(name: String) = VehicleCharacteristics(name, "Vehicles up to 3.5 t", PRODUCTS.filter { it.vehicle == name }
            .map { ProductsCharacteristics(it.id, it.text, "%.2f".format(java.util.Locale.US, it.price), "BGN") }.toTypedArray())
        VignettesResponseModel(v("car"), v("trailer"))
    }
    get(DT + "fnGetCountries") {
        listOf("BG" to "Bulgaria", "RO" to "Romania", "GR" to "Greece", "DE" to "Germany", "TR" to "Turkey").map { CountriesResponseModel(it.second, it.first) }.toTypedArray()
    }
    get(DT + "fnCheckVignetteValidity") {
        val fmt = SimpleDateFormat("dd.MM.yyyy HH:mm")
        bank.vignettes.filter { it.lpn.equals(q("lpn"), true) && it.country == q("countryCode") }.map {
            val p = PRODUCTS.first { p -> p.id == it.productId }
            val valid = Date().before(it.end)
            CheckVignetteValidityResponseModel(it.code, p.vehicle, BankServer.JSON.toJson(it.start).trim('"'), BankServer.JSON.toJson(it.end).trim('"'),
                fmt.format(it.start), fmt.format(it.end), "%.2f".format(java.util.Locale.US, p.price), "BGN", if (valid) "Valid" else "Expired", if (valid) 0 else 1, valid)
        }.toTypedArray()
    }
    post("sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/EB_DIGITOLL_SAVE_PURCHASE") {
        val p = BankServer.JSON.fromJson(body, JsonObject::class.java)["savePurchase"]?.asJsonObject ?: throw Fail("Bad request body")
        val items = p["vignettes"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        if (items.isEmpty()) throw Fail("No vignette", "SY-DT-01")
        if (p["generalTerms"]?.asString != "Y") throw Fail("Accept the terms", "SY-DT-02")
        val total = items.sumOf { v ->
            if (v["lpn"]?.asString.isNullOrBlank()) throw Fail("Enter the registration number", "SY-DT-03")
            (PRODUCTS.firstOrNull { it.id == v["productId"]?.asString } ?: throw Fail("Unknown vignette ${v["productId"]}", "SY-DT-04")).price
        }
        val acc = payAccount(p["accountCard"]?.asString)
        if (total / bank.rate(acc.ccy) > acc.acyAvlBal) throw Fail("Insufficient available balance", "SY-PMT-02")
        saveDoc("E-vignettes", "DIGITOLL", p, { amount = total; ccy = "BGN"; drAcc = acc.iban; crName = "Road toll" }) {
            val bought = items.filter { v -> bank.vignettes.none { it.lpn.equals(v["lpn"].asString, true) && Date().before(it.end) } }
            bought.forEach { v ->
                val prod = PRODUCTS.first { it.id == v["productId"].asString }
                val start = v["activationDate"]?.let { BankServer.JSON.fromJson(it, Date::class.java) } ?: Date()
                bank.vignettes += Vignette(bank.ref(), v["countryCode"]?.asString ?: "BG", v["lpn"].asString.uppercase(), prod.id, start, Date(start.time + prod.days * DAY))
                v.addProperty("processStatus", "UP"); v.addProperty("uuid", bank.vignettes.last().code)
            }
            (items - bought.toSet()).forEach { it.addProperty("processStatus", "UE"); it.addProperty("tpStatusCode", "TP_AAV") }
            if (bought.isNotEmpty()) bank.debit(acc, bought.sumOf { v -> PRODUCTS.first { it.id == v["productId"].asString }.price } / bank.rate(acc.ccy), "Road toll", "E-vignettes $refNo")
            p.addProperty("processStatus", if (bought.size == items.size) "UP" else "UE")
            p.addProperty("tpStatusCode", if (bought.size == items.size) "TP_OK" else "TP_AAV")
            p.addProperty("tpStatus", if (bought.size == items.size) "The vignettes are valid" else "A valid vignette exists for this vehicle")
        }
    }
    get(DT + "fnGetPaymentStat") { preview(StatusResponseModel::class.java).apply { (doc().body as JsonObject)["processStatus"]?.let { processStatus = it.asString } } }
    get(DT + "fnGetPurchasePreview") { preview(VignettePreviewSummaryResponseModel::class.java) }
    get(DT + "fnGetCompensatoryFees") {
        bank.delicts.filter { it.licensePlate.equals(q("licensePlate"), true) && it.nationality == q("countryCode") }
            .map { CompensatoryFeesResponseModel(it.amount, it.delictDate, it.delictDocumentNumber, it.licensePlate, it.nationality) }.toTypedArray()
    }
    post(DT + "fnSavePayCompensatoryFees") {
        val data = body(SavePayCompensatoryFeesRequestModel::class.java)
        val delicts = data.delicts.orEmpty().map { d ->
            bank.delicts.firstOrNull { it.delictDocumentNumber == d.delictDocumentNumber } ?: throw Fail("The fee ${d.delictDocumentNumber} is paid or unknown", "SY-DT-05")
        }
        if (delicts.isEmpty()) throw Fail("Choose a fee", "SY-DT-06")
        val total = delicts.sumOf { it.amount ?: 0.0 }
        val acc = payAccount(data.accountCard)
        if (total / bank.rate(acc.ccy) > acc.acyAvlBal) throw Fail("Insufficient available balance", "SY-PMT-02")
        saveDoc("Compensatory fees", "DIGITOLL_DELICT", data, { amount = total; ccy = "BGN"; drAcc = acc.iban; crName = "Road toll" }) {
            bank.debit(acc, total / bank.rate(acc.ccy), "Road toll", "Compensatory fees " + delicts.joinToString { it.delictDocumentNumber.orEmpty() })
            bank.delicts.removeAll(delicts)
        }
    }
    get(DT + "fnGetPayCompensatoryFeesPreview") { preview(CompensatoryFeesPreviewModel::class.java).apply { infoPreview?.amount = doc().amount } }
    get(DT + "fnGetPaymentStatCompensatoryFees") {
        val d = doc()
        BankServer.JSON.fromJson(BankServer.JSON.toJsonTree(d.body), CompensatoryFeesStatusResponseModel::class.java).apply {
            processStatus = d.status; paymentId = d.refNo; tpStatusCode = if (d.status == "UP") "TP_OK" else null; tpStatus = d.status
        }
    }
}

/** Places a route pass may start or end at: name, latitude, longitude, border crossing. */
private val PLACES = listOf(Triple("Sofia", 42.6977, 23.3219), Triple("Plovdiv", 42.1354, 24.7453), Triple("Burgas", 42.5048, 27.4626),
    Triple("Kalotina border crossing", 42.9889, 22.8617), Triple("Kulata border crossing", 41.3931, 23.3631))

private fun km(a: JsonObject, b: JsonObject): Double {
    val (la1, lo1, la2, lo2) = listOf(a["latitude"].asDouble, a["longitude"].asDouble, b["latitude"].asDouble, b["longitude"].asDouble).map { Math.toRadians(it) }
    return 6371 * 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((la2 - la1) / 2), 2.0) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2.0)))
}

/** Route passes (a toll for one trip by road length) and the customer's saved vehicles. */
internal fun BankServer.routePassRoutes() {
    get(DT + "fnGetLocations") {
        val border = query["locationCategory"] == "BORDER_CROSSING"
        PLACES.filter { it.first.contains("border") == border && it.first.contains(query["searchText"].orEmpty(), true) }
            .take(query["maxSize"]?.toIntOrNull() ?: 10).map { RoutePassesModel.City(it.first, LatLng(it.second, it.third)) }.toTypedArray()
    }
    fun route(b: JsonObject): CalculateRoute.CalculateRouteResponse {
        val info = b["routePassInfo"]?.asJsonObject ?: throw Fail("Bad request body")
        val points = listOfNotNull(info["start"], *(info["intermediatePoints"]?.asJsonArray?.toList().orEmpty().toTypedArray()), info["end"])
            .filter { it.isJsonObject }.map { it.asJsonObject }
        if (points.size < 2) throw Fail("Choose where the route starts and ends", "SY-RP-01")
        val length = points.zipWithNext { a, c -> km(a, c) * 1.25 }.sum()
        // The app sends the axles as null for vehicles that don't count them.
        val axles = listOf(info["axles"], b["axles"]).firstOrNull { it?.isJsonPrimitive == true }?.asString
        val rate = if ((axles ?: "2").toIntOrNull() ?: 2 > 2) 0.2 else 0.1
        fun km(f: Double) = "%.1f".format(java.util.Locale.US, length * f)
        return CalculateRoute.CalculateRouteResponse(arrayOf(), Math.round(length * rate * 100) / 100.0, (length / 80 * 60).toInt(), km(1.0), km(0.8), km(0.2),
            km(0.3), km(0.1), km(0.6), "RP" + length.toInt() + "-" + points.size, points.map { LatLng(it["latitude"].asDouble, it["longitude"].asDouble) }.toTypedArray())
    }
    post(DT + "fnCalculateRoute", status = false) { route(BankServer.JSON.fromJson(body, JsonObject::class.java)) }
    post(DT + "fnSavePurchaseRp") {
        val b = BankServer.JSON.fromJson(body, JsonObject::class.java)
        val passes = b["routePasses"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        // The terms are accepted on the summary screen (its Confirm waits for them); the body carries no flag of them.
        if (passes.isEmpty()) throw Fail("No route pass", "SY-RP-02")
        if (passes.any { it["lpn"]?.asString.isNullOrBlank() }) throw Fail("Enter the registration number", "SY-DT-03")
        val total = passes.sumOf { it["price"]?.asDouble ?: it["amount"]?.asDouble ?: 0.0 }
        if (total <= 0) throw Fail("Calculate the route first", "SY-RP-03")
        val acc = payAccount(b["accountCard"]?.asString)
        if (total / bank.rate(acc.ccy) > acc.acyAvlBal) throw Fail("Insufficient available balance", "SY-PMT-02")
        saveDoc("Route pass", "DIGITOLL_ROUTE_PASS", b, { amount = total; ccy = "BGN"; drAcc = acc.iban; crName = "Road toll" }) {
            bank.debit(acc, total / bank.rate(acc.ccy), "Road toll", "Route pass $refNo")
            passes.forEach { it.addProperty("activationStatus", "ACTIVE"); it.addProperty("uuid", bank.ref()) }
            b.addProperty("processStatus", "UP"); b.addProperty("tpStatus", "Paid"); b.addProperty("paymentId", refNo)
        }
    }
    val routeStatus: BankServer.Call.() -> Any = { preview(RoutesStatusResponseModel::class.java) }
    get(DT + "fnGetPaymentStatRp", handler = routeStatus)
    get(DT + "fnGetPurchasePreviewRp", handler = routeStatus)
    get(XP_DT + "EB_BRN_GET_MY_VEHICLES") {
        val cat = query["vehicleCategory"]
        GetSavedVehicles.GetSavedVehiclesServ().apply {
            typMyVehicleListObj = GetSavedVehicles.TypMyVehicleListObj().apply {
                myVehicleList = user.vehicles.filter { cat == null || query["allVehicles"] == "Y" || it["vehicleCategory"]?.asString == cat }
                    .map { BankServer.JSON.fromJson(it, GetSavedVehicles.MyVehicleListServ::class.java) }.toTypedArray()
            }
        }
    }
    post(XP_DT + "EB_BRN_FN_SAVE_MY_VEHICLE") {
        val v = BankServer.JSON.fromJson(body, JsonObject::class.java)["myVehicle"]?.asJsonObject ?: throw Fail("Bad request body")
        val lpn = v["lpn"]?.asString?.uppercase()?.takeIf { it.matches(Regex("[A-Z0-9]{4,10}")) } ?: throw Fail("Wrong registration number", "SY-DT-03")
        user.vehicles.removeAll { it["lpn"]?.asString == lpn }
        user.vehicles += v.apply { addProperty("lpn", lpn); addProperty("docId", bank.ref()) }
        SaveLPNRequest.SaveLpnResponse(message = "Saved", refNo = v["docId"].asString, status = 0)
    }
}

/** A vignette and an unpaid toll offence for the demo customer's car. */
internal fun Bank.seedTransport() {
    vignettes += Vignette("V-1", "BG", "CB1234AB", "CAR_YEAR", Date(System.currentTimeMillis() - 100 * DAY), Date(System.currentTimeMillis() + 265 * DAY))
    delicts += DelictsCompensatoryFees(70.0, "BGN", Date(System.currentTimeMillis() - 10 * DAY), "D-2024-0001", "CB5678KX", "BG")
}
