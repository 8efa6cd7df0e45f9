/*
 * Creates a PSD2 consent for a chosen bank and returns its redirect address response. The
 * constructor reads the user id and the main customer id from the session and converts both to
 * Double. It then builds the PSD2PostCreateConsentParam once, and loadDataFromNetwork POSTs that
 * prepared object.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccess
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentParam
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostRedirectAdressResponse

class PSD2PostRedirectAddress(var bankName: String, var aspspId : String, var access: PSD2PostCreateConsentAccess?, var authScopeMode: String) : FibankSpiceRequestUser<PSD2PostRedirectAdressResponse>(PSD2PostRedirectAdressResponse::class.java, null)
{

    /**
     * Because this is built in init, changing bankName, aspspId, access or authScopeMode later
     * does not change what is sent.
     */
    val postVarParam: PSD2PostCreateConsentParam
    var userId : Double
    var customerId : Double

    init {

        userId = ConfigBeans.getInstance().sessionManager.userInfo.ibUserId?.toDouble() ?: 0.0
        customerId = ConfigBeans.getInstance().sessionManager.mainCustomer.ibCustomerId.toDouble()

       // aspspId.toInt() also throws on non-numeric input, and the remaining literal and null
       // arguments are the same for every consent built here.
       postVarParam = PSD2PostCreateConsentParam(access, 4, aspspId.toInt(), bankName, null,
           customerId, userId, 0, 0, null, authScopeMode, null, null)
    }

    override fun loadDataFromNetwork() {
        exchange(
            URL_PSD2_POST_REDIRECT_ADDRESS,
            Method.POST, PSD2PostRedirectAdressResponse::class.java, postVarParam
        )
    }

    companion object {
        private const val URL_PSD2_POST_REDIRECT_ADDRESS = "https://ebank.example/EMobile/api/v1/sywspsd2ws/sywspsd2ws/createConsent"
    }
}
