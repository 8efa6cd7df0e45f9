/*
 * Shows the instant overdraft consent step, where the user ticks consent rows and a confirm button
 * sends the application to be saved and authorized. The offer values come in through the
 * constructor, init stores them in the arguments Bundle, and onCreate reads them back and wires a
 * DocAuthorizationService with success and failure listeners. Each row click flips its checkbox,
 * redraws its icon, copies the state into a boolean field and re-runs updateButton. onNext builds
 * a SaveInstantOverdraftRequest from those fields, the stored offer values and the session
 * customer, and the service's listeners then show the outcome.
 */
package com.alvador.fibank.ui.products.instantOverdraft

import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.instantOverdraft.SaveInstantOverdraftRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign

/**
 * The properties are vars because onCreate overwrites them with the values read back from the
 * arguments.
 */
class InstantOverdraftAgreementsFragment(private var limit: Int, private var ccy: String, private var iban: String?, private var creditLimit: Int, private var interestRate: String, private var gpr: Double) : FibFragment() {

    /** Android recreates the screen (a turned phone, a restored process) through this; the limit, currency, IBAN, credit limit, interest rate and GPR come back from the arguments. */
    constructor() : this(0, "", null, 0, "", 0.0)

    /**
     * Runs for both constructors and copies the current property values into arguments under the
     * keys onCreate reads. With the no-argument constructor these are the defaults 0, "", null, 0,
     * "" and 0.0.
     */
    init {
        arguments = Bundle().apply {
            putInt("limit", limit)
            putString("ccy", ccy)
            putString("iban", iban)
            putInt("creditLimit", creditLimit)
            putString("interestRate", interestRate)
            putDouble("gpr", gpr)
        }
    }

    override fun getTitle(): String {
        return getString(R.string.overdraft_title)
    }

    private var docAuthService: DocAuthorizationService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are what this fragment reads its values from, so constructor values reach
        // this point only through the Bundle written in init.
        with(requireArguments()) {
            limit = getInt("limit")
            // ccy and interestRate must be present, because a missing key makes the !! throw. iban
            // may stay null and is later sent as null.
            ccy = getString("ccy")!!
            iban = getString("iban")
            creditLimit = getInt("creditLimit")
            interestRate = getString("interestRate")!!
            gpr = getDouble("gpr")
        }
        // The listeners set below receive the result of the save started in onNext.
        docAuthService = DocAuthorizationService(requireFragmentManager(), requireActivity(), "CREDIT_IOD")
        // On success the keyboard is hidden and a dialog with the save-success text and no buttons
        // is shown. After 3000 ms, the dashboard is opened.
        docAuthService?.setAuthSuccessListener { status, s ->
            hideSoftKeyboard()
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.iod_save_success), ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons, {
            }, false, true)
            HandlerCompat.postDelayed(Handler(), {
                showDashboard()
            }, null, 3000L)
        }
        // A failed save shows the status message in a user-message dialog, and the checkboxes keep
        // their state.
        docAuthService?.setSaveFailListener { status ->
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, status.message, ProgressDialogFragment.ProgressDialogType.UserMessage, {
            }, true, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_instant_overdraft_agreements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // Forwards each start of the fragment to the authorization service.
        docAuthService?.onStart()
    }

    private fun bindViews() {
        // Sets the progress bar to 90 with the completion label.
        requireView().findViewById<ProgressBarNewDesign>(R.id.instant_overdraft_progress_bar).setupWithFormat(
            ProgressBarModelItem(
                90f,
                getString(R.string.translation_completion)
            )
        )
        // Whole rows are clickable, so a tap anywhere in a row toggles its checkbox through the
        // matching handler.
        requireView().findViewById<LinearLayout>(R.id.terms_and_conditions).setOnClickListener { onTermsClick() }
        requireView().findViewById<LinearLayout>(R.id.declarations).setOnClickListener { onDeclarationClick() }
        requireView().findViewById<LinearLayout>(R.id.political_person).setOnClickListener { onPoliticalPersonClick() }
        requireView().findViewById<LinearLayout>(R.id.bg_citizenship).setOnClickListener { onBGCitizenshipClick() }
        requireView().findViewById<LinearLayout>(R.id.bg_taxes).setOnClickListener { onBGTaxesClick() }

        // LinkMovementMethod makes links inside the row texts respond to taps.
        requireView().findViewById<TextView>(R.id.terms_and_conditions_tv).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.declarations_tv).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.political_person_tv).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.bg_citizenship_tv).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.bg_taxes_tv).movementMethod = LinkMovementMethod.getInstance()

        // Sets the confirm button's starting enabled state and color from the checkboxes, before
        // any row is clicked.
        updateButton()

        requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
            onNext()
        }

        requireView().findViewById<Button>(R.id.back_button).setOnClickListener {
            onBack()
        }
    }

    private fun onBack() {
        // Leaves the screen without sending anything.
        fragmentManager?.popBackStack()
    }

    /**
     * Flips the terms checkbox, sets the icon to the checked or unchecked drawable to match,
     * stores the new state in terms for onNext, and re-checks the confirm button. The four
     * handlers below follow the same order.
     */
    private fun onTermsClick() {
        requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }

        terms = requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked

        updateButton()
    }

    /**
     * decl tracks one of the three boxes that updateButton requires before confirm is enabled.
     */
    private fun onDeclarationClick() {
        requireView().findViewById<CheckBox>(R.id.declarations_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.declarations_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.declarations_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.declarations_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.declarations_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }

        decl = requireView().findViewById<CheckBox>(R.id.declarations_cb).isChecked

        updateButton()
    }

    /**
     * political is required by updateButton and is sent in the request as "Y" or "N".
     */
    private fun onPoliticalPersonClick() {
        requireView().findViewById<CheckBox>(R.id.political_person_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.political_person_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.political_person_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.political_person_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.political_person_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }

        political = requireView().findViewById<CheckBox>(R.id.political_person_cb).isChecked

        updateButton()
    }

    /**
     * updateButton ignores citizenship, so this box does not affect whether confirm is enabled.
     * citizen is still sent as "Y" or "N".
     */
    private fun onBGCitizenshipClick() {
        requireView().findViewById<CheckBox>(R.id.bg_citizenship_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.bg_citizenship_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.bg_citizenship_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.bg_citizenship_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.bg_citizenship_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }

        citizen = requireView().findViewById<CheckBox>(R.id.bg_citizenship_cb).isChecked

        updateButton()
    }

    /**
     * Taxes is also optional for enabling confirm, and taxes is still sent as "Y" or "N".
     */
    private fun onBGTaxesClick() {
        requireView().findViewById<CheckBox>(R.id.bg_taxes_cb).isChecked = !requireView().findViewById<CheckBox>(R.id.bg_taxes_cb).isChecked

        if (requireView().findViewById<CheckBox>(R.id.bg_taxes_cb).isChecked) {
            requireView().findViewById<ImageView>(R.id.bg_taxes_iv).setImageResource(R.drawable.cash_desk_checkbox_checked)
        } else {
            requireView().findViewById<ImageView>(R.id.bg_taxes_iv).setImageResource(R.drawable.cash_desk_checkbox_unchecked)
        }

        taxes = requireView().findViewById<CheckBox>(R.id.bg_taxes_cb).isChecked

        updateButton()
    }

    /**
     * These copies of the five checkbox states are set by the click handlers. onNext reads these
     * fields, while updateButton reads the checkbox views directly.
     */
    private var terms = false
    private var decl = false
    private var political = false
    private var citizen = false
    private var taxes = false

    /**
     * Enables the confirm button with black text only when the political person, declarations and
     * terms boxes are all checked; otherwise it is disabled with gray text. The context!! calls
     * throw if the fragment is not attached.
     */
    private fun updateButton() {
        if (requireView().findViewById<CheckBox>(R.id.political_person_cb).isChecked && requireView().findViewById<CheckBox>(R.id.declarations_cb).isChecked && requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb).isChecked) {
            requireView().findViewById<Button>(R.id.confirm_button).isEnabled = true
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(ContextCompat.getColor(context!!, R.color.black))
        } else {
            requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false
            requireView().findViewById<Button>(R.id.confirm_button).setTextColor(ContextCompat.getColor(context!!, R.color.gray))
        }
    }

    /**
     * Builds the nested save request with positional arguments, turning each consent flag into "Y"
     * when true and "N" when false. For example, terms ticked and taxes unticked give "Y" and "N".
     * Customer number, full name and egn come from the session's current customer, while limit,
     * ccy, iban, interestRate, gpr and creditLimit come from the values read in onCreate. The
     * result arrives through the listeners set in onCreate.
     */
    private fun onNext() {
        docAuthService?.saveAndAuthorizeDocument(SaveInstantOverdraftRequest(SaveInstantOverdraftRequest.SaveInstantOverdraftBody(SaveInstantOverdraftRequest.InstantOverdraftSaveBody(null, if (political) "Y" else "N", limit, if (taxes) "Y" else "N", getString(R.string.iod_title), true, ccy, ConfigBeans.getInstance().sessionManager.currentCust.customerNo, if (citizen) "Y" else "N", ConfigBeans.getInstance().sessionManager.currentCust.fullName, "IOV01", ConfigBeans.getInstance().sessionManager.currentCust.egn, iban, if (decl) "Y" else "N", if (terms) "Y" else "N", interestRate, gpr, creditLimit))))
    }
}
