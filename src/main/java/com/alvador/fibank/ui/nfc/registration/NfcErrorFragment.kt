/*
 * Shows one error dialog for the digital card wallet as soon as the fragment is created, using the
 * wallet's error states as they are at that moment. The dialog text comes only from the wallet's
 * general error state, mapped by NfcPaymentActivity. The OK action depends on the other two
 * states: registration code 902 opens the system new-password screen and pops the back stack,
 * initialization code 501 restarts the app, and anything else acts as Back. The dialog is
 * dismissed on pause and is not shown again on resume.
 */
package com.alvador.fibank.ui.nfc.registration

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.nfc.DigitalCardsUtils
import com.alvador.fibank.ui.nfc.payment.NfcPaymentActivity
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.logger.FibLog
import com.sybetra.mtp.MeaError

class NfcErrorFragment : FibFragment() {
    /**
     * Kept so that onPause can dismiss the dialog that handleError created.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * These three fields are read once in onCreate, so later changes to the wallet's error states
     * are not picked up.
     */
    private var initializationError : MeaError? = null
    private var registrationError : MeaError? = null
    private var errorState : MeaError? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.nfc_error_layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializationError = ConfigBeans.getInstance().digitalCardsWallet.walletInitializationErrorState
        registrationError = ConfigBeans.getInstance().digitalCardsWallet.walletRegistrationErrorState
        errorState = ConfigBeans.getInstance().digitalCardsWallet.errorState

        FibLog.log("NfcErrorFragment: walletInitializationErrorState: " + initializationError?.code + " <=> " + initializationError?.message)
        FibLog.log("NfcErrorFragment: walletRegistrationErrorState: " + registrationError?.code + " <=> " + registrationError?.message)
        FibLog.log("NfcErrorFragment: errorState: " + errorState?.code + " <=> " + errorState?.message)

        // Stays null when the wallet has no general error state, even if a registration or
        // initialization error is set.
        var errorMessage = errorState?.let {
            NfcPaymentActivity.getNfcUiMessageByErrorCode(context, it.code) }

        // Runs in onCreate, before any view exists, so the dialog is tied to the hosting activity
        // rather than to this fragment's layout.
        handleError(errorMessage)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause keeps the dialog from outliving the visible screen; handleError runs
        // only from onCreate, so the dialog does not come back on resume.
        if (errorDialog != null) {
            errorDialog!!.dismiss()
        }
    }

    private fun handleError(errorMessage: String?) {
        val activity: Context? = activity
        val title: String? = context?.getString(R.string.nfc_error)
        val buttonText: String? = context?.getString(R.string.ok)

        // The registration check comes first, so registration code 902 wins when an initialization
        // 501 is also set.
        errorDialog = DigitalCardsUtils.showErrorDialog(
            activity, title, errorMessage, buttonText, true,
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                if (registrationError != null && registrationError!!.code == 902) {
                    // take user to phone settings and set new password
                    startActivity(Intent("android.app.action.SET_NEW_PASSWORD"))

                    // After the settings screen opens, this pops the back stack so that returning
                    // does not land on this error screen.
                    this@NfcErrorFragment.activity?.supportFragmentManager?.popBackStack()
                } else if (initializationError != null && initializationError!!.code == 501) {
                    // restart the app after this initialization error
                    FibUtilities.restartApplication(context)
                } else {
                    // Used for any other error combination, including when all three states are
                    // null.
                    this@NfcErrorFragment.activity?.onBackPressed()
                }
            }
        )
        // showErrorDialog may return null, and show is called only when a dialog came back.
        if (errorDialog != null) {
                errorDialog!!.show()
        }
    }
}
