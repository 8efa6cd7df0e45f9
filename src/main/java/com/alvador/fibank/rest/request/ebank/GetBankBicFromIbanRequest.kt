/*
 * Looks up bank details for an IBAN with a GET to the payment service. The request is typed as
 * SytyIbanInfo, while the reply is decoded with SytyIbanInfoServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.picklist.SytyIbanInfo
import com.alvador.fibank.data.server.picklist.SytyIbanInfoServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetBankBicFromIbanRequest(var iban: String):  FibankSpiceRequestUser<SytyIbanInfo>(SytyIbanInfo::class.java, "PAYMENT"){


    /**
     * The IBAN is sent under the capitalised key Iban, unlike the lower-case docId and cardRefH
     * keys used by other requests here.
     */
    override fun loadDataFromNetwork() { val map = hashMapOf<String?, String?>() ;  map["Iban"] = iban
        exchange("https://mobile.bank.example/EMobile/api/v1/sywspayment/sywspayment/getBankBicFromIban", Method.GET,  SytyIbanInfoServ::class.java, map) }

}
