package com.alvador.fibank.ui.psd2.registration.step1

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2GetBanks
import com.alvador.fibank.ui.open_close_account_deposit.open.ChooseAccountDepositFragment
import com.alvador.fibank.ui.psd2.PSD2Global
import com.alvador.fibank.ui.psd2.registration.BasePsdRegistrationFragment
import com.alvador.fibank.ui.psd2.registration.step2.PSD2Step2AccountRegistration
import com.alvador.fibank.ui.psd2.requestResponse.ConsentFlowTypes
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse

/**
 * Lets the user pick a bank for PSD2 registration from up to 30 logo buttons, which are filled in
 * once the bank list request in onCreate returns.
 */
class PSD2Step1BankOptionsFragment : BasePsdRegistrationFragment() {

    /**
     * Holds the size of the last non-empty bank list and stays 0 until then. bindView wires only
     * this many buttons, so it expects at most 30, the number of buttons in the layout.
     */
    var numberOfBanks: Int = 0
    var accountArg: String? = null

    /**
     * Set to true by the request listener on any successful response, including an empty one, so
     * getBanks skips the endpoint if onCreate runs again on this instance.
     */
    var data: Boolean = false
    /**
     * Assigned in the same step as numberOfBanks, and bindView reads it only when numberOfBanks is
     * above zero, so it is never read before it is set.
     */
    lateinit var banksResponse: Array<PSD2GetBanksResponse>
    /**
     * The bank's active flag is a string, so the check compares it with "true" as text.
     */
    val ACTIVE: String = "true"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Kept so the logo button can pass it back to ChooseAccountDepositFragment and so
            // setTextForAccountOrDeposit can choose the title.
            accountArg = arguments?.getString("accountOrDeposit")
        }
        // The request starts before any view exists. If it finishes first, onCreateView's bindView
        // uses the stored list; if it finishes later, the listener calls bindView on the existing
        // view.
        getBanks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.psd2_registration_step1, container, false)
        bindView(view)
        return view
    }

    fun bindView(view: View) {
        // The 30 buttons pair with the 15 rows two at a time, so button i sits in row i / 2.
        val buttons: Array<ImageButton> = arrayOf(
                view.findViewById(R.id.bank1),
                view.findViewById(R.id.bank2),
                view.findViewById(R.id.bank3),
                view.findViewById(R.id.bank4),
                view.findViewById(R.id.bank5),
                view.findViewById(R.id.bank6),
                view.findViewById(R.id.bank7),
                view.findViewById(R.id.bank8),
                view.findViewById(R.id.bank9),
                view.findViewById(R.id.bank10),
                view.findViewById(R.id.bank11),
                view.findViewById(R.id.bank12),
                view.findViewById(R.id.bank13),
                view.findViewById(R.id.bank14),
                view.findViewById(R.id.bank15),
                view.findViewById(R.id.bank16),
                view.findViewById(R.id.bank17),
                view.findViewById(R.id.bank18),
                view.findViewById(R.id.bank19),
                view.findViewById(R.id.bank20),
                view.findViewById(R.id.bank21),
                view.findViewById(R.id.bank22),
                view.findViewById(R.id.bank23),
                view.findViewById(R.id.bank24),
                view.findViewById(R.id.bank25),
                view.findViewById(R.id.bank26),
                view.findViewById(R.id.bank27),
                view.findViewById(R.id.bank28),
                view.findViewById(R.id.bank29),
                view.findViewById(R.id.bank30))

        val layouts: Array<LinearLayout> = arrayOf(
                view.findViewById(R.id.row1),
                view.findViewById(R.id.row2),
                view.findViewById(R.id.row3),
                view.findViewById(R.id.row4),
                view.findViewById(R.id.row5),
                view.findViewById(R.id.row6),
                view.findViewById(R.id.row7),
                view.findViewById(R.id.row8),
                view.findViewById(R.id.row9),
                view.findViewById(R.id.row10),
                view.findViewById(R.id.row11),
                view.findViewById(R.id.row12),
                view.findViewById(R.id.row13),
                view.findViewById(R.id.row14),
                view.findViewById(R.id.row15))

        if (numberOfBanks > 0) {
            for (i in 0 until numberOfBanks) {
                // Each listener captures its own i, so a click reads the bank at the matching
                // index of banksResponse.
                buttons[i].setOnClickListener {
                    val bankResponse: PSD2GetBanksResponse = banksResponse[i]

                    // An inactive bank gets the non-fatal dialog (getFailMessage(false)), which
                    // leaves the user on this screen.
                    if (banksResponse[i].active == ACTIVE) {
                        // Both the ACCOUNTS_AND_PSU_ID and ACCOUNTS flow types go to step 2. Any
                        // other type asks for a redirect URL with "AIS" and a null third argument,
                        // then opens it in the browser or shows an error dialog.
                        if (bankResponse.consentFlowType_2 == ConsentFlowTypes.ACCOUNTS_AND_PSU_ID) {
                            goToPsdAccountAndPsuFragment(bankResponse)
                        } else if (bankResponse.consentFlowType_2 == ConsentFlowTypes.ACCOUNTS) {
                            goToPsdAccountAndPsuFragment(bankResponse)
                        } else {
                            getRedirectUrl(
                                    bankResponse.name,
                                    bankResponse.aspspId,
                                    null,
                                    "AIS",
                                    { popupString ->
                                        openBrowserAndReturnToHomePage(popupString)
                                    }
                            ) { exception ->
                                displayErrorDialog(exception)
                            }
                        }
                    } else{
                        getFailMessage(false)
                    }
                }
                //setting background to the bank button
                buttons[i].setImageResource(PSD2Global().getBanner(banksResponse[i].name))
                buttons[i].setVisibility(View.VISIBLE)

                //making the parent layout visible if one or more buttons are there to be displayed
                if (i > 0) {
                    // Rows are shown only from i = 1 onward. For example, with 5 banks, i = 1 to 4
                    // maps to row indexes 0, 1, 1 and 2, so row1 to row3 become visible.
                    layouts[i / 2].setVisibility(View.VISIBLE)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logo button leaves the bank list and returns to the account or deposit chooser.
        view.findViewById<ImageButton>(R.id.fibankLogoImageButton).setOnClickListener { goToOpenAccountOrDeposit() }
        setTextForAccountOrDeposit()
    }

    private fun goToPsdAccountAndPsuFragment(bankResponse:PSD2GetBanksResponse) {
        val step2Fragment = PSD2Step2AccountRegistration()
        val bundle = Bundle()
        // The whole bank response is passed as a parcelable under PSD_GET_BANKS_RESPONSE, so step
        // 2 reads the same bank object.
        bundle.putParcelable(PSD_GET_BANKS_RESPONSE, bankResponse)
        step2Fragment.setArguments(bundle)
        switchContentListener.switchContent(step2Fragment, true, PSD2Step2AccountRegistration::class.java.name)
    }

    override fun getTitle(): String {
            return getString(R.string.open)
        }

    private fun getBanks() {
        //if data exist then it is not calling the endpoint again
        if ( data ) {
            return;
        }

        // The listener is null when the fragment has no activity, and in that case no progress
        // dialog is shown.
        val getBanksRequestListener: PSD2GetBanksRequestListener?
        getBanksRequestListener = activity?.let { PSD2GetBanksRequestListener(it, null) }
        val psD2GetBanks = PSD2GetBanks()
        RestManager.execute(psD2GetBanks, getBanksRequestListener)
        // The progress dialog is shown only after the request has been handed to RestManager.
        getBanksRequestListener?.showProgressDialog()
    }

    //alert fail
    private fun getFailMessage(requestFail:Boolean){
        val alertDialog = AlertDialog.Builder(requireView().context).create()
        if(requestFail){
            alertDialog.setTitle(requireView().context.getString(R.string.error))
            alertDialog.setMessage(requireView().context.getString(R.string.psd2_aspsp_fail))
        }else{
            alertDialog.setMessage(requireView().context.getString(R.string.psd2_bank_inactive))
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, requireView().context.getString(R.string.ok), { dialog, which ->
            alertDialog.dismiss()
            if(requestFail){
                fragmentManager?.popBackStack()
            }
        })
        alertDialog.show()
    }

    /**Logo Image click listener   return to the fragment base on accountArg**/
    private fun goToOpenAccountOrDeposit() {
        val openAccountOrDepositFragment = ChooseAccountDepositFragment()
        val bundle = Bundle()
        bundle.putString("accountOrDeposit", accountArg)
        openAccountOrDepositFragment.setArguments(bundle)
        switchContentListener.switchContent(openAccountOrDepositFragment, true, null)
    }

    /**change text if accountArg is "account"**/
    private fun setTextForAccountOrDeposit() {
        // Only the exact value "account" replaces the title; any other value, including null,
        // keeps the layout's text.
        if (accountArg == "account") {
            requireView().findViewById<TextView>(R.id.openAccountDepositInTitle).setText(getString(R.string.open_only_account_fibank))
        }
    }

    /**
     * It is an inner class so it can write data, numberOfBanks and banksResponse, and call
     * bindView and getFailMessage on this fragment.
     */
    private inner class PSD2GetBanksRequestListener(activity: FragmentActivity, message: String?): BaseRequestListener<Array<PSD2GetBanksResponse>> (activity, message){
        override fun onRequestSuccess(banks: Array<PSD2GetBanksResponse>) {
            //this call is to prevent from second call the end point
            data = true

            super.onRequestSuccess(banks)
            if ( banks.size != 0 ) {
                //check the size of return banks to displays label
                numberOfBanks = banks.size
                banksResponse = banks
                // When there is no view yet, binding waits for onCreateView, which reads the
                // fields stored just above.
                view?.let { bindView(it) }
            }else{
                // An empty list is handled like a failed request: the loader is dismissed and the
                // fatal dialog is shown.
                dismissLoader()
                getFailMessage(true)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException) {
            // data stays false on failure, so a later onCreate on this instance calls the endpoint
            // again.
            dismissLoader()
            getFailMessage(true)

        }

    }

    companion object {

        /**
         * The bundle key that step 2 uses to read the selected bank.
         */
        const val PSD_GET_BANKS_RESPONSE = "psd_get_banks_response"
    }
}
