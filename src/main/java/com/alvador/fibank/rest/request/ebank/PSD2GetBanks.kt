/*
 * Loads PSD2 account servicing bank information with a parameterless GET and no screen name. The
 * reply is parsed as PSD2GetAspspInfoServ, while the base class declares an array of
 * PSD2GetBanksResponse.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse

class PSD2GetBanks : FibankSpiceRequestUser<Array<PSD2GetBanksResponse>>(Array<PSD2GetBanksResponse>::class.java, null)
{
    override fun loadDataFromNetwork() {
        exchange(
            URL_PSD2_GET_BANKS,
            Method.GET, PSD2GetAspspInfoServ::class.java
        )
    }

    companion object {
        private const val URL_PSD2_GET_BANKS = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/getAspspInfo"
    }
}
