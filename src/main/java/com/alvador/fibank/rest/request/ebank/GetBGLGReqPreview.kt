/*
 * Fetches a BGLGPreview for one document by calling the PR_GET_BG_LG_REQ_PREVIEW procedure
 * endpoint with a GET, under the fixed screen name BG_LC_REQ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bgLgPreview.BGLGPreview
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetBGLGReqPreview(var docId: String):  FibankSpiceRequestUser<BGLGPreview>(BGLGPreview::class.java, "BG_LC_REQ"){


    override fun loadDataFromNetwork() {
        // A new map is built on every load, so each call sends only the current docId.
        val map = hashMapOf<String?, String?>()
        map["docId"] = docId
        exchange("https://mobile.bank.example/EMobile/api/v1/sywsbranchebankuploadws/sywsbranchebankupload/executeprocedure/PR_GET_BG_LG_REQ_PREVIEW", Method.GET,  BGLGPreview::class.java, map)
    }
}
