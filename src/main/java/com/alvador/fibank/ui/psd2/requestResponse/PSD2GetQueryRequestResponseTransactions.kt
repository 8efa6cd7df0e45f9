/*
 * Holds one flattened transaction record with the query response status fields, the query
 * identifiers, and per-transaction details such as amount, currency, parties and dates. The same
 * class also serves as a Gson deserializer for arrays of itself. It first maps the raw JSON into a
 * single-transaction response object, then passes that object to QueryFactory.create, which
 * returns the array.
 */
package com.alvador.fibank.ui.psd2.requestResponse

import com.alvador.fibank.data.server.query.QueryFactory
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

// Response Transactions of query request
class PSD2GetQueryRequestResponseTransactions(
    // Query request response
    var httpStatusCode: String? = null,
    var status: Int? = 0,
    var success: String? = null,
    var httpStatusValue: Int? = 0,
    // Transactions
    var ibCustomerId: String? = null,
    var ibUserId: String? = null,
    var queryRequestId: String? = null,
    var timestamp: String? = null,
    var aspspId: String? = null,
    var aspspName: String? = null,
    var iban: String? = null,
    var transactions: PSD2GetQueryRequestResponseTransactionsTransactions? = null,
    var queryId: String? = null,
    var requestType: String? = null,
    var transactionStatus: String? = null,
    var ccy: String? = null,
    var bookingDate: String? = null,
    var creditorAccount: String? = null,
    var creditorName: String? = null,
    var debtorAccount: String? = null,
    var debtorName: String? = null,
    var remittanceInformationUnstructured: String? = null,
    var valueDate: String? = null,
    var amount: String? = null,
    var description: String? = null
) : JsonDeserializer<Array<PSD2GetQueryRequestResponseTransactions>> {
    /**
     * Reads none of this instance's fields; the array is built only from the JSON element and
     * QueryFactory.
     */
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?
    ): Array<PSD2GetQueryRequestResponseTransactions> {

        lateinit var result: Array<PSD2GetQueryRequestResponseTransactions>

        // A new Gson carries none of the adapters registered on the calling Gson, so the element
        // is mapped by plain field names into the single-transaction response type.
        val converted = Gson().fromJson(
            json, PSD2GetQueryRequestSingleTransactionResponseServ::class.java)
        result = QueryFactory.create(converted)
        return result
    }
}
