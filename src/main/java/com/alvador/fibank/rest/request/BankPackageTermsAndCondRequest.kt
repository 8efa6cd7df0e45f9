/*
 * Fetches picklist entries by name with a GET and expects an array of SytyPlMain back, sending the
 * given names as a single parameter value.
 */
package com.alvador.fibank.rest.request

import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.network.layer.Method

import java.util.LinkedHashMap

class BankPackageTermsAndCondRequest(private val picklistNames: String) : FibankSpiceRequestUser<Array<SytyPlMain>>(Array<SytyPlMain>::class.java, "") {

    override fun loadDataFromNetwork() {
        // LinkedHashMap keeps insertion order; here it holds only the picklistNames entry, passed
        // exactly as given, with no splitting.
        val parameters: MutableMap<String, String> = LinkedHashMap()
        parameters[PICKLIST_NAME] = picklistNames
        exchangeOkHttp(PICKLIST_URL, Method.GET, Array<SytyPlMain>::class.java, parameters, null, "")
    }

    companion object {
        private const val PICKLIST_URL = "https://online.example/EMobile/api/v1/sywspicklist/sywspicklist/getPicklist"
        private const val PICKLIST_NAME = "picklistNames"
    }
}
