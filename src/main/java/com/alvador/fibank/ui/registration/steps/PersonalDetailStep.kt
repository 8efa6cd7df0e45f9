/*
 * Runs the first registration step, which collects personal details into a UserRegistrationForm,
 * checks each field as it is typed, and on "next" sends a CheckForExistingCustomer request before
 * moving on. A text watcher on each field copies its text into the form, runs the form's matching
 * validator and shows the result as the field's error. The EGN and LNC fields disable each other
 * while the other has text. A radio group sets the form's confirmation type. The request's
 * listener either opens UserAccountStep with the form or shows a message. The form is created in
 * onCreate, before onCreateView binds the watchers that write to it.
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
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.CheckForExistingCustomer
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.registration.models.ConfirmationType
import com.alvador.fibank.ui.registration.models.UserRegistrationForm
import com.alvador.fibank.ui.widget.FloatLabelEditText

class PersonalDetailStep : FibFragment() {

    /**
     * Source tags chosen by the radio listener and then mapped to a ConfirmationType.
     */
    companion object Constants {
        private const val CARD = "CARD"
        private const val WEB = "WEB"
        private const val EVROTRUST = "EVROTRUST"
    }

    /**
     * Shared state written by every watcher and the radio listener, then passed whole to the next
     * step as a Parcelable.
     */
    private lateinit var registrationForm: UserRegistrationForm
    /**
     * Container id that goToNextScreen replaces its content in.
     */
    private val CONTENT_VIEW_ID = 10101010
    /**
     * These flags make each info dialog appear at most once, and only for the life of this
     * fragment instance.
     */
    private var isCitizensDialogShown = false
    private var isEvrotrustDialogShown = false

    private lateinit var egnTextView: FloatLabelEditText
    private lateinit var lncTextView: FloatLabelEditText
    private lateinit var fullNameCyrillicTextView: FloatLabelEditText
    private lateinit var fullNameLatinTextView: FloatLabelEditText
    private lateinit var phoneNumberTextView: FloatLabelEditText
    private lateinit var emailTextView: FloatLabelEditText
    private lateinit var addressTextView: FloatLabelEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registrationForm = UserRegistrationForm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        val contentView = layoutInflater.inflate(R.layout.registration_personal_details, container, false)
        bindView(contentView)
        return contentView
    }

    private fun bindView(view: View) {
        view.findViewById<ProgressBar>(R.id.progressbar_step1).progressDrawable = resources.getDrawable(R.drawable.progress_bar_gradient_25)

        egnTextView = view.findViewById(R.id.reg_egn)
        lncTextView = view.findViewById(R.id.reg_lnch_number)
        addressTextView = view.findViewById(R.id.reg_address)
        fullNameCyrillicTextView = view.findViewById(R.id.reg_names)
        fullNameLatinTextView = view.findViewById(R.id.reg_names_lat)
        phoneNumberTextView = view.findViewById(R.id.reg_phoneNumber)
        emailTextView = view.findViewById(R.id.reg_email)

        egnTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on each keystroke, so the form and the field's error always reflect the
                // current text.
                registrationForm.egn = egnTextView.text

                // When the fragment has no context, the let yields null and any shown error is
                // cleared.
                registrationForm.egnError = context?.let { registrationForm.validateEgn(it) }
                egnTextView.editText.error = registrationForm.egnError
                // EGN and LNC are alternatives. While EGN has any text, LNC is disabled and dimmed
                // to half alpha. For example, typing one digit locks LNC, and deleting it unlocks
                // LNC again.
                lncTextView.editText.isEnabled = registrationForm.egn.isNullOrEmpty()
                lncTextView.editText.alpha = if (registrationForm.egn.isNullOrEmpty()) 1.0f else 0.5f
            }
        })

        lncTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // LNC is not validated while typing; its error appears only from lnchError when
                // "next" fails.
                registrationForm.lnc = lncTextView.text

                // Typing an LNC clears the EGN error, since EGN is then no longer the identifier
                // in use.
                registrationForm.egnError = null
                egnTextView.editText.error = registrationForm.egnError

                egnTextView.editText.isEnabled = registrationForm.lnc.isNullOrEmpty()
                egnTextView.editText.alpha = if (registrationForm.lnc.isNullOrEmpty()) 1.0f else 0.5f
            }
        })
        // The first time LNC gains focus, an explanation for foreign citizens is shown.
        lncTextView.addOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !isCitizensDialogShown) {
                val message: String = getString(R.string.reg_foreign_citizens)
                showInfoButtonDialog(message)
                isCitizensDialogShown = true
            }
        }

        fullNameCyrillicTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.fullNameCyrillic = fullNameCyrillicTextView.text
                registrationForm.fullNameCyrillicError = context?.let { registrationForm.validateFullNameCyrillic(it) }
                fullNameCyrillicTextView.editText.error = registrationForm.fullNameCyrillicError
            }
        })

        fullNameLatinTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.fullNameLatin = fullNameLatinTextView.text
                registrationForm.fullNameLatinError = context?.let { registrationForm.validateFullNameLatin(it) }
                fullNameLatinTextView.editText.error = registrationForm.fullNameLatinError
            }
        })

        emailTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.email = emailTextView.text
                registrationForm.emailError = context?.let { registrationForm.validateEmail(it) }
                emailTextView.editText.error = registrationForm.emailError
            }

        })

        phoneNumberTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.mobilePhoneNumber = phoneNumberTextView.text
                registrationForm.mobilePhoneNumberError = context?.let { registrationForm.validateMobilePhone(it) }
                phoneNumberTextView.editText.error = registrationForm.mobilePhoneNumberError
            }
        })

        addressTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                registrationForm.address = addressTextView.text
                registrationForm.addressError = context?.let { registrationForm.validateAddress(it) }
                addressTextView.editText.error = registrationForm.addressError
            }
        })

        view.findViewById<Button>(R.id.reg_nxt_one_btn).setOnClickListener {
            // requireContext throws if the fragment is detached. A true result means every field
            // passed, and only then is the request sent.
            if (registrationForm.validatePersonalDetail(requireContext())) {
                val listener = UserValidateRequestListener(activity)
                // The progress dialog is shown before the request starts, so it is visible while
                // RestManager runs.
                listener.showProgressDialog()
                // Both identifiers are sent. Because each field disables the other while it has
                // text, at most one of them can be typed into at a time.
                val getAccountsRequest = CheckForExistingCustomer(username = null, egn = registrationForm.egn, lnc = registrationForm.lnc, mScreenName = "REGISTRATION")
                RestManager.execute(getAccountsRequest, listener)
            } else {
                // The error is shown only on an enabled field, so the locked alternative does not
                // show an error.
                if (egnTextView.editText.isEnabled) {
                    egnTextView.editText.error = registrationForm.egnError
                }

                if (lncTextView.editText.isEnabled) {
                    lncTextView.editText.error = registrationForm.lnchError
                }

                // These errors were stored by validatePersonalDetail or by the watchers and are
                // now shown on every field at once.
                fullNameCyrillicTextView.editText.error = registrationForm.fullNameCyrillicError
                fullNameLatinTextView.editText.error = registrationForm.fullNameLatinError
                emailTextView.editText.error = registrationForm.emailError
                phoneNumberTextView.editText.error = registrationForm.mobilePhoneNumberError
                addressTextView.editText.error = registrationForm.addressError
            }
        }

        // Going back from the first step closes the whole activity.
        view.findViewById<Button>(R.id.reg_return_btn).setOnClickListener { activity?.finish() }

        // Every change first makes LNC visible again; only the Evrotrust branch hides it.
        view.findViewById<RadioGroup>(R.id.reg_radio_group).setOnCheckedChangeListener { _, checkedRadioButton ->
            lncTextView.visibility = View.VISIBLE

            val source = when (checkedRadioButton) {
                R.id.reg_with_conf_ChBtn -> WEB
                R.id.reg_with_evrotrust_ChBtn -> {
                    // Choosing Evrotrust empties and hides LNC and sets form.lnc to null, so an
                    // earlier LNC is not sent with the request.
                    lncTextView.setText("")
                    lncTextView.visibility = View.GONE
                    registrationForm.lnc = null

                    if (!isEvrotrustDialogShown) {
                        // The Evrotrust info dialog is shown the first time this option is picked.
                        val evrotrustOptionMessage: String = getString(R.string.evrotrust_option_info)
                        showInfoButtonDialog(evrotrustOptionMessage)
                        isEvrotrustDialogShown = true
                    }

                    EVROTRUST
                }
                else -> CARD
            }
            // WEB maps to OFFICE, and EVROTRUST to EVROTRUST. Any other checked id falls into the
            // else branch, CARD, including -1, which RadioGroup reports when the check is cleared.
            when (source) {
                WEB -> registrationForm.confirmationType = ConfirmationType.OFFICE
                CARD -> registrationForm.confirmationType = ConfirmationType.CARD
                EVROTRUST -> registrationForm.confirmationType = ConfirmationType.EVROTRUST
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back; only its OK button
     * closes it, and that button does nothing else.
     */
    private fun showInfoButtonDialog(message: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK") { _, _ -> }
        val alert = dialogBuilder.create()
        alert.show()
    }

    /**
     * Puts the form in the arguments under the key "registration form", which UserAccountStep must
     * read with the same key. The form then replaces the content in CONTENT_VIEW_ID, and the step
     * is added to the back stack so that back returns here. If there is no fragmentManager,
     * nothing happens.
     */
    private fun goToNextScreen() {
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val userAccountStep = UserAccountStep()
        val args = Bundle()
        args.putParcelable("registration form", registrationForm)
        userAccountStep.arguments = args
        fragmentTransaction?.replace(CONTENT_VIEW_ID, userAccountStep, "")
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

    /**
     * Declared inner so it can reach this fragment's form, fragmentManager and goToNextScreen.
     */
    inner class UserValidateRequestListener(activity: FragmentActivity?) : BaseRequestListener<MessageStatus>(activity, null) {

        override fun onRequestSuccess(result: MessageStatus?) {
            // The base handling runs before this step's own handling.
            super.onRequestSuccess(result)

            // Only a non-null result flagged successful moves on. A null result or a failed one
            // stays on this screen.
            if (result != null && result.isSuccessful) {
                goToNextScreen()
                FrameLayout(context).id = CONTENT_VIEW_ID
            } else {
                // Shows the server's message as a user message. When the result is null, the
                // message passed is null.
                ProgressDialogFragment.showLoadingProgress(fragmentManager, null, result?.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
            }
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            // On a transport or request failure, the exception's message, or null, is shown the
            // same way as a rejected result.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, spiceException?.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }
}
