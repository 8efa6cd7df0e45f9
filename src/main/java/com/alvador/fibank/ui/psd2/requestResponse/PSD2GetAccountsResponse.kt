/*
 * Turns the server's accounts JSON into an array of flat account records, and turns those records
 * into BalCustAcc rows. The class is both the record type and the Gson deserializer for an array
 * of itself. deserialize first reads the whole payload into the PSD2GetAccountsResponseServ
 * envelope, then hands that to QueryFactory.create to get the array. pSD2toBalCustAcc works on the
 * records afterwards, copying fields one by one and optionally narrowing the result to one IBAN.
 */
package com.alvador.fibank.ui.psd2.requestResponse

import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.util.logger.FibLog
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class PSD2GetAccountsResponse(
    var httpStatusCode:         String?                       = null,
    var httpStatusValue:        String?                       = null,
    var aspspName:              String?                       = null,
    var aspspId:                String?                       = null,
    var account:                String?                       = null,
    var description:            String?                       = null,
    var iban:                   String?                       = null,
    var accountReferenceType:   String?                       = null,
    var balances:               String?                       = null,
    var authorisedBalances:     String?                       = null,
    var balancesInfo:           String?                       = null,
    var ccy:                    String?                       = null,
    var payment:                String?                       = null,
    var transactions:           String?                       = null,
    var status:                 String?                       = null,
    var balanceType:            String?                       = null,
    var paymentsAvailable:      String?                       = null
) : JsonDeserializer<Array<PSD2GetAccountsResponse>> {

    /**
     * Any parse or conversion exception is logged with the raw JSON and rethrown as a
     * JsonParseException, so a failure is distinguishable from having no accounts.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Array<PSD2GetAccountsResponse> {

         try {

             // A fresh Gson with no adapters registered reads the envelope, so this deserializer
             // is not invoked again during that step.
             val resultRest = Gson().fromJson(json, PSD2GetAccountsResponseServ::class.java)
             val result: Array<PSD2GetAccountsResponse> = QueryFactory.create(resultRest)
             return result
         } catch (e: Exception) {
             FibLog.e(PSD2GetAccountsResponse::class.java.simpleName, "PSD2GetAccountsResponse: $json")
             FibLog.logException()
             // The original exception is passed as the cause, so its stack trace stays attached.
             throw JsonParseException(e)
         }
    }

    /**
     * A null element or null balances leaves the balance unset, and a non-numeric balances
     * string throws NumberFormatException.
     */
    fun pSD2toBalCustAcc (psd2Acc: List<PSD2GetAccountsResponse?>, choosenAcc: PSD2GetAccountsResponse?) : ArrayList<BalCustAcc> {
        // Declared var because the chosen-account filter below may replace the list.
        var listBal = ArrayList<BalCustAcc>()

        for (i in psd2Acc) {
            listBal.add(
                BalCustAcc().apply {
                    // Both acDesc and description receive the same source description.
                    acDesc = i?.description
                    accStatus = i?.status
                    // A balances value of "12.50" gives 12.5, while a value such as "1,5" fails to
                    // parse.
                    i?.balances?.let { acyAvlBal = it.toDouble() }
                    ccy = i?.ccy
                    description = i?.description
                    iban = i?.iban
                }
            )
        }
        // Keep only the account matching the chosen IBAN
        if(choosenAcc != null) {
            // The loop keeps walking the original list even after listBal is reassigned, so with
            // IBANs [A, B, A] and a chosen A, the last A wins. If nothing matches, all rows are
            // kept, and a chosen account with a null IBAN matches rows whose IBAN is also null.
            for (i in listBal) {
                if (i.iban == choosenAcc.iban) {
                    listBal = arrayListOf(i)
                }
            }
        }
        // With no chosen account, the result has one row per input element, in input order.
        return listBal
    }
}
