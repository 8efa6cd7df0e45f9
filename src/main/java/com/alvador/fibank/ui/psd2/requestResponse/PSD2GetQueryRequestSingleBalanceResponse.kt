/*
 * Turns a balances reply into an array of balance records through Gson. The class is both the
 * record and a JsonDeserializer for arrays of itself. deserialize maps the JSON onto
 * PSD2GetQueryRequestResponseBalancesServ and passes that to QueryFactory.create to get the array.
 * On any exception it logs and returns an empty array.
 */
package com.alvador.fibank.ui.psd2.requestResponse

import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.util.logger.FibLog
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PSD2GetQueryRequestSingleBalanceResponse (
    var httpStatusCode: String? = null,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    var amount: String? = null,
    var authorisedAmount: String? = null,
    var currency: String? = null,
    var balanceType: String? = null,
    var iban: String? = null,
    var aspspId: String? = null,
    var aspspName: String? = null,
    var queryId: String? = null,
    var requestType: String? = null,
    var status: String? = null,
    var requestStatus: Int? = 0,
    var ibCustomerId: String? = null,
    var ibUserId: String? = null,
    var queryRequestId: String? = null,
    var timestamp: String? = null
) : JsonDeserializer<Array<PSD2GetQueryRequestSingleBalanceResponse>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Array<PSD2GetQueryRequestSingleBalanceResponse> {
        try {
            // A fresh Gson with no custom deserializers parses the intermediate reply type, so
            // this method is not entered again.
            var con =
                QueryFactory.create(Gson().fromJson(json, PSD2GetQueryRequestResponseBalancesServ::class.java))
            return con
        } catch (e: Exception) {
            FibLog.e(PSD2GetQueryRequestSingleBalanceResponse::class.java.simpleName, "PSD2GetQueryRequestSingleBalanceResponse: $json")
            FibLog.logException()
            // Empty rather than null, so callers can iterate the result without a null check.
            return emptyArray<PSD2GetQueryRequestSingleBalanceResponse>()
        }
    }
}
