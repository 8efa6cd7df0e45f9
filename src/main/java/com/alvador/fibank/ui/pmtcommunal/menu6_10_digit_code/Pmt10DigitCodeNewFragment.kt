/*
 * Lets the user enter a ten-digit payment code, checks on the device that it is exactly ten
 * digits, and only then asks the server for the single matching due. The keyboard Done action and
 * the next button both lead to startPayment, and a badly typed code opens the wrongly-typed
 * dialog, which puts focus back on the input. The inner RequestListener handles the reply. An
 * empty merchant, a zero amount or any failure shows the no-obligation dialog, while a real due
 * goes in a bundle to Pmt10DigitCodePayFragment. Each time the screen resumes, onResume reshapes
 * the host activity's toolbar.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.utility.UpDue
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetSinglePaymentRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.tabcont.PmtCommPayDuesFromAccContainerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class Pmt10DigitCodeNewFragment: FibFragment() {

    private var digitalCode: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pmt10_digit_code_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObservers()
    }

    override fun getTitle() = getString(R.string.pmt_comm_main_pay_10_digit_code)

    private fun initViewObservers() {
        // The listener returns true for every editor action, not only Done, so other keyboard
        // actions are consumed and do nothing; only IME_ACTION_DONE starts the payment.
        requireView().findViewById<EditText>(R.id.codeInputEditText).setOnEditorActionListener { textView, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                startPayment(textView.text.toString())
            }
            return@setOnEditorActionListener true
        }
        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            hideSoftKeyboard()
            // fragmentManager is nullable, so when the fragment is not attached the back button
            // only hides the keyboard.
            fragmentManager?.popBackStack()
        }
        requireView().findViewById<Button>(R.id.go_to_next).setOnClickListener {
            val code = requireView().findViewById<EditText>(R.id.codeInputEditText).text.toString()
            hideSoftKeyboard()
            startPayment(code)
        }

    }

    private fun startPayment(code: String) {
        if (!validateCodeInput(code)) {
            showCouldNotValidateCodePopup()
        } else {
            proceedWithPayment(code)
        }
    }

    private fun validateCodeInput(input: String): Boolean {
        // The length must be exactly 10, so a 9- or 11-character code is rejected before any
        // character is checked.
        if (input.length < 10 || input.length > 10) {
            return false
        }
        for (i in input.indices) {
            // Each character is parsed on its own, so a letter, space or sign fails; "123456789a"
            // passes the length check but returns false at index 9.
            val isDigit = input[i].toString().toIntOrNull() != null
            if (!isDigit) {
                return false
            }
        }
        return true
    }

    private fun showCouldNotValidateCodePopup() {
        // When the user taps try again, the callback looks up the field through requireView() and
        // gives it focus.
        Pmt10DigitCodeWronglyTypedDialog {
            requireView().findViewById<EditText>(R.id.codeInputEditText).requestFocus()
        }.show(
            requireActivity().supportFragmentManager,
            "WronglyTyped10DigitCodeDialog"
        )
    }

    private fun showNoObligationsPopup() {
        Pmt10DigitCodeNoObligationDialog()
            .show(requireActivity().supportFragmentManager, "noObligationDialog")
    }

    private fun proceedWithPayment(code: String) {
        digitalCode = code
        val currentActivity = requireActivity()
        val requestListener = RequestListener(currentActivity)
        // The progress dialog is turned on before RestManager.execute, so it is visible while the
        // request runs.
        requestListener.showProgressDialog(true)
        val upDueRequest = GetSinglePaymentRequest("PAYFLY", code)
        RestManager.execute(upDueRequest, requestListener)
    }

    override fun onResume() {
        super.onResume()
        // This runs only when the host is MainActivityNewDesign. It swaps the coloured top bar for
        // the white one, hides the bottom navigation and logout, and shows a return arrow that
        // calls the activity's back press. Because it runs on every resume, the layout is restored
        // when the user comes back to this screen.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.top_app_bar).visibility = GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.top_app_bar_white).visibility = VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav).visibility = GONE
            requireActivity().findViewById<ImageView>(R.id.toolbar_return).visibility = VISIBLE
            requireActivity().findViewById<ImageView>(R.id.toolbar_return).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.toolbar_logout).visibility = GONE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).visibility = VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.pmt_comm_main_pay_10_digit_code)
        }
    }

    // Request Listener

    private inner class RequestListener(activity: FragmentActivity) : BaseRequestListener<UpDue>(activity, null) {
        /**
         * RequestListener is an inner class so it can reach the fragment's dialogs,
         * hideSoftKeyboard and switchContentListener.
         */
        override fun onRequestSuccess(result: UpDue) {
            super.onRequestSuccess(result)
            // A missing merchant id or an amount of exactly 0.0 counts as nothing to pay. For
            // example, amount 0.0 with merchant "M1" shows the popup, while amount 12.5 with "M1"
            // opens the pay screen.
            if (result.merchantId.isNullOrEmpty() || result.amount == 0.0) {
                showNoObligationsPopup()
            }
            else {
                if (result.longDesc.isNullOrEmpty()) {
                    // A null or empty description is set to an empty string before the due is
                    // handed on.
                    result.longDesc = ""
                }

                val payDueFragment = Pmt10DigitCodePayFragment()
                // The container's two screen names are set before the switch, so they are in place
                // when the pay fragment is shown.
                PmtCommPayDuesFromAccContainerFragment.setScreenName("UTILITY")
                PmtCommPayDuesFromAccContainerFragment.setTenDigitsCodeSreenName("TEN_DIGIT_PAYMENT")
                val bundle = Bundle()
                // The single due is wrapped in a one-element list under the key "up_due" as the
                // pay fragment's arguments.
                bundle.putParcelableArrayList("up_due", arrayListOf(result))
                payDueFragment.arguments = bundle
                switchContentListener.switchContent(
                    payDueFragment,
                    true,
                    payDueFragment.javaClass.name
                )
                hideSoftKeyboard()
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // Any request failure ends the same way as an empty result, with the no-obligation
            // popup.
            showNoObligationsPopup()
        }
    }
}
