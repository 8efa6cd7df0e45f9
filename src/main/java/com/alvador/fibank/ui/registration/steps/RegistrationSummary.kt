/*
 * Shows a read-only summary of a registration form passed in through the fragment arguments. From
 * here the user can go back to edit personal or card details, or submit the form. onCreateView
 * reads the form and shows the card-confirmation views only for the CARD type. It then wires edit
 * buttons that swap in step fragments carrying the same form instance, and calls bindView to fill
 * the text views and wire the back and send actions. Sending needs the terms checkbox ticked; the
 * request runs through RestManager, and on success a message is shown whose click finishes the
 * host activity.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.AlertDialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CreateUserMobile
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.registration.models.ConfirmationType
import com.alvador.fibank.ui.registration.models.UserRegistrationForm

class RegistrationSummary : FibFragment() {

    // Container the edit steps are placed into
    private val CONTENT_VIEW_ID = 10101010

    lateinit var fullNameCyrillicTextView: TextView
    lateinit var egnTextView: TextView
    lateinit var emailTextView: TextView
    lateinit var phoneNumberTextView: TextView
    lateinit var addressTextView: TextView
    lateinit var cardNamesTextView: TextView
    lateinit var cardNumberTextView: TextView
    lateinit var cardValidityTextView: TextView
    lateinit var usernameTextView: TextView
    lateinit var checkBoxTerms: CheckBox
    lateinit var regTerms: TextView

    lateinit var registrationForm: UserRegistrationForm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This gives the lateinit field a value before any view exists; onCreateView always
        // overwrites it with the form from the arguments.
        registrationForm = UserRegistrationForm()
        hideSoftKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.registration_summary, container, false)
        // The arguments must hold a parcelable under the key "registration form", or the !!
        // operators throw. The edit buttons below reuse the same key so the steps get this form
        // back.
        registrationForm = arguments!!.getParcelable<UserRegistrationForm>("registration form")!!
        // For any other confirmation type, the card section and its explanatory text keep the
        // visibility set in the layout.
        if (registrationForm.confirmationType == ConfirmationType.CARD) {
            view.findViewById<LinearLayout>(R.id.reg_confirm_with_card).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.reg_text2).visibility = View.VISIBLE
        }

        view.findViewById<Button>(R.id.edit_personalDetail_Btn).setOnClickListener {
            val fragment = PersonalDetailStep()
            // fragmentManager is null when the fragment is detached, and the safe calls then turn
            // the click into a no-op.
            val fm = fragmentManager
            val args = Bundle()
            args.putParcelable("registration form", registrationForm)
            fragment.arguments = args
            val ft = fm?.beginTransaction()
            ft?.replace(CONTENT_VIEW_ID, fragment, "user detail")
            ft?.commit()
        }

        view.findViewById<Button>(R.id.edit_cardDetail_Btn).setOnClickListener {
            val fragment = ConfirmationWithCardStep()
            val args = Bundle()
            args.putParcelable("registration form", registrationForm)
            fragment.arguments = args
            val fm = fragmentManager
            val ft = fm?.beginTransaction()
            ft?.replace(CONTENT_VIEW_ID, fragment, "user detail")
            // Because this transaction is on the back stack, popping it returns to this summary.
            ft?.addToBackStack(null)
            ft?.commit()
        }

        bindView(view)
        return view
    }

    private fun bindView(view: View) {
        val progressbarStep = view.findViewById<ProgressBar>(R.id.progressbar_step1)
        progressbarStep.progressDrawable = resources.getDrawable(R.drawable.progress_bar_solid)
        egnTextView = view.findViewById(R.id.summ_egn)
        addressTextView = view.findViewById(R.id.summ_address)
        fullNameCyrillicTextView = view.findViewById(R.id.summ_name)
        phoneNumberTextView = view.findViewById(R.id.summ_phone)
        emailTextView = view.findViewById(R.id.summ_email)
        addressTextView = view.findViewById(R.id.summ_address)
        usernameTextView = view.findViewById(R.id.summ_user)
        cardNumberTextView = view.findViewById(R.id.summ_card_number)
        cardNamesTextView = view.findViewById(R.id.summ_names_on_card)
        cardValidityTextView = view.findViewById(R.id.summ_validity)
        checkBoxTerms = view.findViewById(R.id.reg_term_checkBox)
        regTerms = view.findViewById(R.id.reg_terms_textView)

        // Without a movement method, links inside the terms text would not respond to taps.
        regTerms.movementMethod = LinkMovementMethod.getInstance()

        fullNameCyrillicTextView.text = registrationForm.fullNameCyrillic

        // Falls back to the LNC when no EGN was entered
        egnTextView.text = when {
            registrationForm.egn == null -> registrationForm.lnc
            registrationForm.egn == "" -> registrationForm.lnc
            else -> registrationForm.egn
        }

        emailTextView.text = registrationForm.email
        phoneNumberTextView.text = registrationForm.mobilePhoneNumber
        addressTextView.text = registrationForm.address

        usernameTextView.text = registrationForm.username
        cardNumberTextView.text = registrationForm.cardNumber
        cardNamesTextView.text = registrationForm.cardNames
        // The month and year are joined with a slash, so month "07" and year "25" display as
        // "07/25".
        cardValidityTextView.text = registrationForm.cardExpiryMonth + "/" + registrationForm.cardExpiryYear

        view.findViewById<Button>(R.id.back_button_summ).setOnClickListener {
            val fm = fragmentManager
            // This undoes the most recent back-stack transaction, leaving the summary.
            fm?.popBackStack()
        }

        view.findViewById<LinearLayout>(R.id.send_registration).setOnClickListener {
            // Submission happens only with the terms accepted. Otherwise a non-cancelable dialog
            // with an empty title asks for acceptance, and its OK handler does nothing beyond
            // dismissing.
            if (checkBoxTerms.isChecked) {
                val requestListener = SaveRegistrationRequestListener(activity)
                // The progress dialog is shown before the request is handed to RestManager, so it
                // is visible while the request is running.
                requestListener.showProgressDialog()
                RestManager.execute(CreateUserMobile(registrationForm), requestListener)
            } else {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(getString(R.string.reg_accept_terms)).setTitle("")
                        .setCancelable(false).setPositiveButton("OK") { dialog, which -> }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    /**
     * As an inner class, the listener can use the summary's fragmentManager, getString and
     * activity. The base listener gets the activity and null.
     */
    private inner class SaveRegistrationRequestListener internal constructor(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {
        override fun onRequestSuccess(result: MessageStatus) {
            super.onRequestSuccess(result)
            // After the base success handling, a user message with the saved text is shown.
            // Clicking it finishes the activity that hosts the summary, which ends the
            // registration flow.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.reg_success_save), ProgressDialogFragment.ProgressDialogType.UserMessage,
                    View.OnClickListener { this@RegistrationSummary.activity?.finish() }, false)
        }
    }
}
