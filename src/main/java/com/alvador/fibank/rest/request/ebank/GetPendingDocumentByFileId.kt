/*
 * Fetches the pending documents linked to one file id through a GET request tagged PAYMENT, and
 * parses the reply as an array of TypIbDocumentsServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.query.TypIbDocumentsServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

import java.util.HashMap

open class GetPendingDocumentByFileId(
    var fileId: String
) : FibankSpiceRequestUser<Array<TypIbDocumentsServ>>(
    Array<TypIbDocumentsServ>::class.java,
    "PAYMENT"
) {

    companion object {
        private const val FILE_ID = "FileId"
    }

    override fun loadDataFromNetwork() {
        // The file id is the single parameter and is sent under the FileId key, using the casing
        // the constant spells.
        val map: MutableMap<String, String> = HashMap()
        map[FILE_ID] = fileId

        exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywspayment/sywspayment/getPendingDocument",
            Method.GET,
            Array<TypIbDocumentsServ>::class.java,
            map
        )
    }
}
