/*
 * Fetches the compensatory fees for one vehicle as an array of CompensatoryFeesResponseModel. It
 * sends the country code and license plate as GET query parameters through the base class exchange
 * call.
 */
package com.alvador.fibank.rest.request.ebank.compensatoryFees

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesResponseModel

class GetCompensatoryFees(
    var countryCode: String,
    var licensePlate: String
) : FibankSpiceRequestUser<Array<CompensatoryFeesResponseModel>>(Array<CompensatoryFeesResponseModel>::class.java,
    "COMPENSATORY_FEES") {

    /**
     * The map is built inside this call, so the values sent are whatever the mutable countryCode
     * and licensePlate hold when the request runs.
     */
    override fun loadDataFromNetwork() {
        val queryParams = HashMap<String, String>().apply {
            put("countryCode", countryCode)
            put("licensePlate", licensePlate)
        }
        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetCompensatoryFees",
            Method.GET,
            Array<CompensatoryFeesResponseModel>::class.java,
            queryParams
        )
    }

}
