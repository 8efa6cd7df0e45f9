/*
 * Registration step that collects the card number, CVC, name on card and expiry date, working on a
 * UserRegistrationForm passed in the fragment arguments. bindView pre-fills each field from the
 * form and adds text watchers that write every change back into the form, revalidate it and show
 * the error on the field. The expiry date comes from a CardDatePickerFragment, which calls back
 * into onDateChosen to update both the label and the form. Confirm sends the same form to
 * RegistrationSummary through a back-stack transaction when it is valid, otherwise it shows the
 * errors and an alert; Back pops the back stack.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.registration.models.UserRegistrationForm
import com.alvador.fibank.ui.widget.CardDatePickerFragment
import com.alvador.fibank.ui.widget.FloatLabelEditText

class ConfirmationWithCardStep : FibFragment(), CardDatePickerFragment.OnDateChosenListener {

    /**
     * Shared by every listener below; it is read and written in place, so the form handed to the
     * next step carries all edits made here.
     */
    private lateinit var registrationForm: UserRegistrationForm
    private val CONTENT_VIEW_ID = 10101010

    /**
     * Kept on the fragment instance, so the CVC explanation appears at most once per instance.
     */
    private var isCvcDialogShown = false

    private lateinit var cardNumberTextView: FloatLabelEditText
    private lateinit var cardExpiryMonthTextView: FloatLabelEditText
    private lateinit var cardExpiryYearTextView: FloatLabelEditText
    private lateinit var cardValidityTextView: TextView
    private lateinit var cardCVCTextView: FloatLabelEditText
    private lateinit var cardNamesTextView: FloatLabelEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        // Gives the lateinit field a value before super.onCreate runs; onCreateView then replaces
        // it with the form from the arguments.
        registrationForm = UserRegistrationForm()
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Needs arguments holding a Parcelable form under the "registration form" key; if either
        // is missing, the `!!` throws a NullPointerException.
        registrationForm = arguments!!.getParcelable<UserRegistrationForm>("registration form")!!
        val v = inflater.inflate(R.layout.registration_confirmation, container, false)
        bindView(v)
        return v
    }

    /**
     * The picker's month is zero-based, so 1 is added before use. For example, month 11 and year
     * 27 show "12/27" and store "12" and "27" in the form.
     */
    override fun onDateChosen(month: Int, year: Int) {
        // `view!!` throws if the picker reports a date after this fragment's view is gone.
        val textView = view!!.findViewById<TextView>(R.id.reg_date_card)
        textView.setText(""+(month+1)+"/"+year)
        registrationForm.cardExpiryMonth = "${month+1}"
        registrationForm.cardExpiryYear = "$year"
    }

    private fun bindView(v: View) {

        val progressBar = v.findViewById<ProgressBar>(R.id.progressbar_step1)
        // `activity?.let` yields null when the fragment is detached, which leaves the progress bar
        // without a drawable.
        progressBar.progressDrawable =
            activity?.let {
                ContextCompat.getDrawable(it, R.drawable.progress_bar_gradient_75)
            }

        cardNumberTextView = v.findViewById(R.id.reg_card_number)
        cardCVCTextView = v.findViewById(R.id.reg_cvc)
        // The CVC explanation is shown only the first time the field gains focus
        cardCVCTextView.addOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isCvcDialogShown) {
                showCvcDialog()
                isCvcDialogShown = true
            }
        }
        cardNamesTextView = v.findViewById(R.id.reg_names_on_card)

        cardValidityTextView = v.findViewById(R.id.reg_date_card)

        cardNumberTextView.setText(registrationForm.cardNumber)
        cardNumberTextView.editText.error = registrationForm.cardNumberError
        cardCVCTextView.setText(registrationForm.cardCVC)
        cardCVCTextView.editText.error = registrationForm.cardCVCError
        cardNamesTextView.setText(registrationForm.cardNames)
        cardNamesTextView.editText.error = registrationForm.cardNamesError
        // The expiry label is filled only when both parts are stored; otherwise it keeps its text
        // from the layout.
        if(registrationForm.cardExpiryMonth!=null && registrationForm.cardExpiryYear != null){
            cardValidityTextView.text = registrationForm.cardExpiryMonth+ "/" +registrationForm.cardExpiryYear
        }


        cardNumberTextView.addTextChangedListener( object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Each keystroke copies the field text into the form and revalidates it. With no
            // context the error is cleared to null rather than checked.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.cardNumber = cardNumberTextView.text
                registrationForm.cardNumberError = if (context != null) registrationForm.validateCardNumber(
                    context!!
                ) else null
                cardNumberTextView.editText.error = registrationForm.cardNumberError

            }
        })
        cardCVCTextView.addTextChangedListener( object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same pattern as the card number: store the text, revalidate, show the resulting
            // error.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.cardCVC = cardCVCTextView.text
                registrationForm.cardCVCError = if (context != null) registrationForm.validateCardCVC(
                    context!!
                ) else null
                cardCVCTextView.editText.error = registrationForm.cardCVCError
            }
        })
        cardNamesTextView.addTextChangedListener( object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same pattern for the name on card.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.cardNames = cardNamesTextView.text
                registrationForm.cardNamesError = if (context != null) registrationForm.validateCardNames(
                    context!!
                ) else null
                cardNamesTextView.editText.error = registrationForm.cardNamesError
            }
        })

        val btnConfirm = v.findViewById<Button>(R.id.btn_confirmation_register)
        btnConfirm.setOnClickListener {
            // Two checks must both pass: the form's own validation and a non-empty expiry label.
            // Expiry is judged from the label text, not from the form's month and year.
            if(registrationForm.validateCofirmationWtihCard(context!!)
                && !view!!.findViewById<TextView>(R.id.reg_date_card).text.isNullOrEmpty()
            ) {


                val registrationSummary = RegistrationSummary()
                val transaction = fragmentManager?.beginTransaction()
                val bnd = Bundle()
                // Uses the same key that onCreateView reads, so the summary step can read this
                // form the same way.
                bnd.putParcelable("registration form", registrationForm)
                registrationSummary.arguments = bnd
                transaction?.replace(CONTENT_VIEW_ID, registrationSummary, "")
                // Adding to the back stack lets Back on the summary return to this step.
                transaction?.addToBackStack(null)
                transaction?.commit()

                var frameLayout = FrameLayout(context!!)
                frameLayout.id =  CONTENT_VIEW_ID

            }else{
                // Re-applies the form's stored error texts to the fields, so the fields match the
                // form when confirm is rejected.
                cardNumberTextView.editText.error = registrationForm.cardNumberError
                cardCVCTextView.editText.error = registrationForm.cardCVCError
                cardNamesTextView.editText.error = registrationForm.cardNamesError
                val builder = AlertDialog.Builder(context)
                // Non-cancelable, so only OK closes the alert.
                builder.setMessage(getString(R.string.fields_required)).setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->
                        // Do nothing but close the dialog

                    }
                val alert = builder.create()
                alert.show()
            }



        }

        val btnBack = v.findViewById<Button>(R.id.btn_confirmation_back)
        btnBack.setOnClickListener {
            // Pops the top back-stack entry, returning to the step that added this one.
            fragmentManager?.popBackStack()
        }

        val btnGetValidity = v.findViewById<TextView>(R.id.reg_card_valid_Btn)
        btnGetValidity.setOnClickListener(View.OnClickListener {

            val newFragment = CardDatePickerFragment()
            newFragment.setOnDateChosenListener(this)
            // The picker starts at the form's stored month and year strings, which are null until
            // a date has been chosen. It reports back through onDateChosen on this fragment.
            newFragment.setInitialYear(registrationForm.cardExpiryYear)
            newFragment.setInitialMonth(registrationForm.cardExpiryMonth)
            // `fragmentManager!!` throws if the fragment is no longer attached when the button is
            // tapped.
            newFragment.show(fragmentManager!!, "card_date_picker_fragment_tag")
        })

    }

    private fun showCvcDialog(){
        // Explains what a CVC is. The dialog is non-cancelable, so only OK closes it.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.cvc_info)).setTitle(getString(R.string.what_is_cvc)).setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                // Do nothing but close the dialog

            }
        val alert = builder.create()
        alert.show()
    }
}
