/*
 * Reads the PSD2 account access information for the signed-in user. At send time it takes the user
 * id and the main customer id from the session manager and puts them into query parameters. It
 * then issues a GET whose reply is parsed as PSD2GetAccountsResponseServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServ

class PSD2GetAccounts : FibankSpiceRequestUser<Array<PSD2GetAccountsResponse>>(Array<PSD2GetAccountsResponse>::class.java, null)
{
    override fun loadDataFromNetwork() {
        val params: HashMap<String, String> = HashMap()
        // A null user id is sent as an empty string, so the parameter is always present.
        params[ibUserId] = ConfigBeans.getInstance().sessionManager.userInfo.ibUserId ?: ""
        // Both ids are read when the request runs, not when it is constructed, so they reflect the
        // session at send time.
        params[ibCustomerId] = ConfigBeans.getInstance().sessionManager.mainCustomer.ibCustomerId

        exchange(URL_PSD2_GET_ACCOUNTS,
            Method.GET, PSD2GetAccountsResponseServ::class.java, params)
    }

    companion object {
        private const val ibCustomerId = "ibCustomerId"
        private const val ibUserId = "ibUserId"
        private const val URL_PSD2_GET_ACCOUNTS = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/getAccountAccessInfo"
    }
}
