/*
 * Base fragment for PSD2 registration screens. It asks the server for an SCA redirect address,
 * opens a link in the external browser and shows error dialogs. getRedirectUrl sends the request
 * through RestManager and reports the result through one of two callbacks. It passes the redirect
 * address to onSuccess and an error text to onFailure.
 */
package com.alvador.fibank.ui.psd2.registration

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2PostRedirectAddress
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.psd2.requestParam.PSD2PostCreateConsentAccess
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostRedirectAdressResponse

abstract class BasePsdRegistrationFragment : FibFragment() {

    /**
     * Starts an ACTION_VIEW intent for the URL, then shows the dashboard at once without waiting
     * for the browser.
     */
    fun openBrowserAndReturnToHomePage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        showDashboard()
    }

    protected fun getRedirectUrl(
        bankName: String?,
        aspspId: String?,
        access: PSD2PostCreateConsentAccess?,
        authScopeMode: String = "AIS",
        onSuccess: ((authorizeUrl: String) -> Unit),
        onFailure: ((message: String) -> Unit)) {

        // If bankName or aspspId is null, nothing is sent and neither callback runs.
        if (bankName != null && aspspId != null) {
            val listener = object : BaseRequestListener<PSD2PostRedirectAdressResponse>(requireActivity(), null) {
                override fun onRequestSuccess(result: PSD2PostRedirectAdressResponse) {
                    super.onRequestSuccess(result)

                    // Only the exact lowercase string "false" counts as failure. A null or any
                    // other value goes on to the redirect check.
                    if ( "false".equals(result.success, ignoreCase = false) ) {
                        onFailure(getString(R.string.psd2_aspsp_fail))
                        return
                    }

                    // A non-null scaRedirect is passed to onSuccess as a string. Without one, the
                    // response is reported as a failure.
                    result.responseBody?.scaRedirect?.also {
                        onSuccess(result.responseBody?.scaRedirect.toString())
                        return
                    }
                    onFailure(getString(R.string.psd2_aspsp_fail))
                }

                // Hides the loader before reporting the generic ASPSP error.
                override fun onRequestFailure(spiceException: SpiceException) {
                    dismissLoader()
                    onFailure(getString(R.string.psd2_aspsp_fail))
                }
            }
            // The progress dialog is shown before the request starts.
            listener.showProgressDialog()
            RestManager.execute(
                PSD2PostRedirectAddress(bankName, aspspId, access, authScopeMode),
                listener
            )
        }
    }

    protected fun displayErrorDialog(message: String) {
        // Throws if the fragment has no view, so call this only while the view exists.
        val view = view!!
        val alertDialog: AlertDialog = AlertDialog.Builder(view.context).create()
        alertDialog.setTitle(view.context.getString(R.string.error))
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, view.context.getString(R.string.ok)
        ) { _, _ ->
            alertDialog.dismiss()
            // Pressing OK also pops the fragment back stack, so the user leaves the current
            // screen.
            fragmentManager?.popBackStack()
        }
        alertDialog.show()
    }
}
