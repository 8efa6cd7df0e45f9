/*
 * Fetches the picklist named PL_BUD_DOCTYPE and yields its entries as an array.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.picklist.SytyPlMain
import com.alvador.fibank.data.server.picklist.SytyPlMainServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetDocTypeRequest : FibankSpiceRequestUser<Array<SytyPlMain>>(Array<SytyPlMain>::class.java, "PAYMENT") {

    private val urlById = "getPicklist"

    private fun prepareRequestUrl(url: String): String {
        return "https://mobile.example/EMobile/api/v1/sywspicklist/sywspicklist/$url"
    }

    override fun loadDataFromNetwork() {
        // exchange receives Array<SytyPlMainServ> as the reply class, along with a fixed one-entry
        // map that names the picklist.
        exchange(prepareRequestUrl(urlById), Method.GET, Array<SytyPlMainServ>::class.java, mapOf("picklistNames" to "PL_BUD_DOCTYPE"))

    }
}
