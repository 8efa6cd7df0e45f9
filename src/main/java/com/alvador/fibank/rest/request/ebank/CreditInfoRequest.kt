/*
 * Fetches credit request info with a parameterless GET and parses the reply into CreditInfo, the
 * type the request is declared for.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bankPackages.CreditInfo
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class CreditInfoRequest : FibankSpiceRequestUser<CreditInfo>(CreditInfo::class.java, "") {

    @Throws(Exception::class)
    override fun loadDataFromNetwork() {
        exchange("https://mobile.bank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getCreditReqInfo", Method.GET, CreditInfo::class.java)
    }
}
