/*
 * Runs the screen where a user accepts credit-card terms, picks income payment methods and enters
 * a net monthly income, all held on the presenter's model. onCreate creates a presenter over an
 * empty model. onViewCreated replaces it with the model passed under "model", then builds the
 * consent widgets, the payment-method list and income field, and the host toolbar, in that order.
 * Every widget writes into the same presenter.model object. The confirm button rebuilds the
 * payment-method list from the pay-consent flags and calls presenter.onNext. The view's onNext
 * forwards that model to the declaration screen.
 */
package com.alvador.fibank.ui.virtualCard.credit.consent

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.nfc.registration.NfcStep3TermsConditionsFragment
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.VirtualCreditCardDeclaration
import com.alvador.fibank.ui.widget.ConsentAgreement
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.ui.widget.NavigationButtons
import com.alvador.fibank.util.AbstractTextWatcher
import com.alvador.fibank.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView

class NDVirtualCardConsentsView : FibFragment(), NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {

    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()

    override fun provideActivity(): FragmentActivity = requireActivity()

    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    /**
     * Filled by bindView with six entries whose positions match payTerms1..payTerms6 (index i
     * pairs with payTerms(i+1)). Until bindView runs it is null, and the confirm handler's safe
     * calls then add nothing.
     */
    private var paymentMethods: Array<KeyValuePairImpl?>? = null

    private var paymentMethodsDropDownModel: DropDownButtonDataModel? = null

    override fun getTitle(): String = getString(R.string.request_my_card)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.nd_virtual_card_consents_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the parcelled model are missing, no setup runs. The layout stays
        // inflated but unwired, and the presenter keeps the empty model from onCreate.
        val arguments = arguments
        if (arguments != null) {
            val model: NDVirtualCardAndChangeLimitModel? =
                arguments.getParcelable("model")
            if (model != null) {
                // The presenter must be rebuilt before setupUi, because setupUi reads
                // presenter.model for every consent's initial state.
                initView(model)
                setupUi()
                bindView()
                setupToolbar()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit presenter exists before any lifecycle
        // callback. onStart reads presenter.model even when onViewCreated found no model.
        initFragment()
        super.onCreate(savedInstanceState)
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    /**
     * The message is picked from the model's state, not from the error argument, checked in this
     * order: missing income, then no payment method, then unaccepted terms. For example,
     * incomesNetAmount = 1200.0 with an empty incomesPayMethodArray shows
     * income_payment_method_message.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {

        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            if (presenter.model.incomesNetAmount == null) {
                getString(R.string.net_monthly_income_message)
            } else if (presenter.model.incomesPayMethodArray.size == 0) {
                getString(R.string.income_payment_method_message)
            } else {
                getString(R.string.terms_not_accepted_message)
            },
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    override fun onStart() {
        super.onStart()
        // Writes the stored income back into the field, formatted, each time the fragment starts,
        // such as when the user comes back to this screen.
        checkWhetherTheAmountIsNull()
    }

    /**
     * Unlike the other messages, dismissing this one runs showDashboard.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, { showDashboard() }, false
        )
    }

    /**
     * Builds a plain error dialog whose single OK button only closes it.
     */
    private fun showDialogWithMessage(
        message: String,
        callback: (() -> Unit)? = null
    ) {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(getString(R.string.error))
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok)
        ) { _, _ -> }
        alertDialog.show()
    }

    private fun setupUi() {
        // Each ConsentAgreement starts from its model flag, and a tap reports a numeric term index
        // to presenter.acceptTerm. The indexes are not positional: third_consent sends 13, fourth
        // and fifth send 3 and 4, and the six pay consents send 6 to 11. Any change here must
        // match how the presenter handles these numbers.
        val firstConsent = requireView().findViewById<ConsentAgreement>(R.id.first_consent)
        firstConsent.setupView(presenter.model.terms1) {
            presenter.acceptTerm(1)
            hideSoftKeyboard()
        }
        val secondConsent = requireView().findViewById<ConsentAgreement>(R.id.second_consent)
        secondConsent.setupView(presenter.model.terms2) {
            presenter.acceptTerm(2)
            hideSoftKeyboard()
        }
        val thirdConsent = requireView().findViewById<ConsentAgreement>(R.id.third_consent)
        thirdConsent.setupView(presenter.model.terms3) {
            presenter.acceptTerm(13)
            hideSoftKeyboard()
        }
        val fourthConsent = requireView().findViewById<ConsentAgreement>(R.id.fourth_consent)
        fourthConsent.setupView(presenter.model.terms4) {
            presenter.acceptTerm(3)
            hideSoftKeyboard()
        }
        val fifthConsent = requireView().findViewById<ConsentAgreement>(R.id.fifth_consent)
        fifthConsent.setupView(presenter.model.terms5) {
            presenter.acceptTerm(4)
            hideSoftKeyboard()
        }
        val firstPayConsent = requireView().findViewById<ConsentAgreement>(R.id.first_pay_consent)
        firstPayConsent.setupView(presenter.model.payTerms1) {
            presenter.acceptTerm(6)
            hideSoftKeyboard()
        }
        val secondPayConsent = requireView().findViewById<ConsentAgreement>(R.id.second_pay_consent)
        secondPayConsent.setupView(presenter.model.payTerms2) {
            presenter.acceptTerm(7)
            hideSoftKeyboard()
        }
        val thirdPayConsent = requireView().findViewById<ConsentAgreement>(R.id.third_pay_consent)
        thirdPayConsent.setupView(presenter.model.payTerms3) {
            presenter.acceptTerm(8)
            hideSoftKeyboard()
        }
        val fourthPayConsent = requireView().findViewById<ConsentAgreement>(R.id.fourth_pay_consent)
        fourthPayConsent.setupView(presenter.model.payTerms4) {
            presenter.acceptTerm(9)
            hideSoftKeyboard()
        }
        val fifthPayConsent = requireView().findViewById<ConsentAgreement>(R.id.fifth_pay_consent)
        fifthPayConsent.setupView(presenter.model.payTerms5) {
            presenter.acceptTerm(10)
            hideSoftKeyboard()
        }
        val sixPayConsent = requireView().findViewById<ConsentAgreement>(R.id.sixth_pay_consent)
        sixPayConsent.setupView(presenter.model.payTerms6) {
            presenter.acceptTerm(11)
            hideSoftKeyboard()
        }
        // Tapping these labels only closes the soft keyboard, so the user can dismiss it after
        // typing the income.
        requireView().findViewById<TextView>(R.id.text_choose_card)
            .setOnClickListener {
                hideSoftKeyboard()
            }
        requireView().findViewById<TextView>(R.id.first_header)
            .setOnClickListener {
                hideSoftKeyboard()
            }
        requireView().findViewById<TextView>(R.id.second_header)
            .setOnClickListener {
                hideSoftKeyboard()
            }

        // approvedFor equal to "ICCALL_CHANGE_LIMIT" switches the cancel text to the change-limit
        // wording. Every other value keeps the new-card wording.
        var cancelMessage = getString(R.string.cancel_msg_new_card)
        if (presenter.model.approvedFor.equals("ICCALL_CHANGE_LIMIT")) {
            cancelMessage = getString(R.string.cancel_msg_change_limit)
        }
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.back_button)
            .setOnClickListener {
                // If the fragment is no longer attached to an activity, the tap does nothing.
                activity?.let {
                    presenter.model.showCancelMessage(
                        requireFragmentManager(),
                        cancelMessage, getString(R.string.cancel), it
                    )
                }
            }
        // Starts disabled. The validate result at the end of setupUi then sets the real state.
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button).isEnabled = false
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button).setOnClickListener {
                // Rebuild the income payment methods from the checked pay consents
                presenter.model.incomesPayMethodArray = ArrayList()
                if (presenter.model.payTerms1) {
                    paymentMethods?.get(0)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                if (presenter.model.payTerms2) {
                    paymentMethods?.get(1)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                if (presenter.model.payTerms3) {
                    paymentMethods?.get(2)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                if (presenter.model.payTerms4) {
                    paymentMethods?.get(3)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                if (presenter.model.payTerms5) {
                    paymentMethods?.get(4)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                if (presenter.model.payTerms6) {
                    paymentMethods?.get(5)?.let { presenter.model.incomesPayMethodArray.add(it.value) }
                }
                presenter.onNext()
            }
        // Sets the initial button state from the model as it arrived, so a model that already
        // passes validation opens with confirm enabled.
        onValidationPassed(presenter.validate())
    }

    /**
     * Overrides the view contract, so the presenter, which holds this view, can switch confirm
     * between enabled at full opacity and disabled at half opacity.
     */
    override fun onValidationPassed(isValid: Boolean) {
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons)
            .findViewById<Button>(R.id.confirm_button).alpha = if (isValid) 1f else 0.5f
        requireView().findViewById<NavigationButtons>(R.id.nav_buttons).findViewById<Button>(R.id.confirm_button)
            .isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        // Rewrites the income field in its formatted form before the screen is replaced.
        checkWhetherTheAmountIsNull()
        val newFrag = VirtualCreditCardDeclaration()

        val arguments = Bundle()
        // The model goes forward under the same "model" key this screen reads from its own
        // arguments.
        arguments.putParcelable("model", presenter.model)

        newFrag.arguments = arguments
        switchContentListener.switchContent(newFrag, true, newFrag.javaClass.name)
    }

    /**
     * Only gives the lateinit presenter a value before the view exists. initView replaces it once
     * a model arrives.
     */
    private fun initFragment() {
        val model = NDVirtualCardAndChangeLimitModel()
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun bindView() {
        // The order here is a contract. Entry i matches payTerms(i+1), the (i+1)th pay consent
        // widget and acceptTerm(6+i), and the confirm handler reads these entries by position.
        paymentMethods = arrayOf(
            KeyValuePairImpl(
                "EMPLOYMENT_RELATIONSHIP",
                getString(R.string.employment_relationship)
            ),
            KeyValuePairImpl("CIVIL_CONTRACT", getString(R.string.civil_contract)),
            KeyValuePairImpl("FREELANCE", getString(R.string.freelance)),
            KeyValuePairImpl("RETIRED_PAY", getString(R.string.retired_pay)),
            KeyValuePairImpl("RENT", getString(R.string.rent)),
            KeyValuePairImpl("BUSINESS", getString(R.string.business))
        )

        // Runs before the text watcher below is attached, so filling the field here does not feed
        // back into incomesNetAmount.
        checkWhetherTheAmountIsNull()

        requireView().findViewById<ProgressBarNewDesign>(R.id.card_consents_progress_bar).setupWithFormat(
            ProgressBarModelItem(
                50F,
                getString(R.string.virtual_card_request)
            )
        )

        // Both branches show 50 percent progress. Only the title changes, to the limit-change
        // wording when approvedFor is "ICCALL_CHANGE_LIMIT".
        if (presenter.model.approvedFor == "ICCALL_CHANGE_LIMIT") {
            requireView().findViewById<ProgressBarNewDesign>(R.id.card_consents_progress_bar)
                .setupWithFormat(
                    ProgressBarModelItem(
                        50F,
                        getString(R.string.virtual_card_request_limit)
                    )
                )
        } else {
            requireView().findViewById<ProgressBarNewDesign>(R.id.card_consents_progress_bar)
                .setupWithFormat(
                    ProgressBarModelItem(
                        50F,
                        getString(R.string.virtual_card_request)
                    )
                )
        }

        // A tap on the second consent's view opens the terms-and-conditions screen, which is
        // pushed over this one.
        requireView().findViewById<ConsentAgreement>(R.id.second_consent).setOnClickListener {
            val fragment: Fragment = NfcStep3TermsConditionsFragment()
            switchContentListener.switchContent(fragment, true, fragment.javaClass.name)
        }

        requireView().findViewById<FloatLabelEditTextNew>(R.id.net_monthly_payment).addTextChangedListener(object : AbstractTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // An empty field clears the amount, so validation sees the income as missing.
                if (editable.toString().isEmpty()) {
                    presenter.model.incomesNetAmount = null
                } else {
                    // A comma is read as the decimal point, so "1234,50" becomes 1234.5. Text that
                    // still does not parse, such as "12a", gives null and counts as missing
                    // income.
                    presenter.model.incomesNetAmount = editable.toString().replace(',', '.').toDoubleOrNull()
                }
            }
        })
    }

    /**
     * Nothing happens while the amount is null. Otherwise the field is overwritten with two
     * decimals, so 1234.5 becomes "1234.50". String.format uses the default locale, so the
     * separator may be a comma before Utils.replaceCommas handles it.
     */
    private fun checkWhetherTheAmountIsNull() {
        if (presenter.model.incomesNetAmount != null) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.net_monthly_payment)
                .setText(Utils.replaceCommas(String.format("%.2f", presenter.model.incomesNetAmount)))
        }
    }

    private fun setupToolbar() {
        val activity = activity
        // The toolbar only changes when the host is MainActivityNewDesign. It hides the main
        // toolbar, bottom navigation, the not-logged text and the menu button, and shows the
        // secondary toolbar with a back arrow and this screen's title. Other hosts are left
        // unchanged.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.second_toolbar_container).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_container).visibility = View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.nav_dashboard_view).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.not_logged_text).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.btn_back).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.page_title).visibility = View.VISIBLE
            // The back arrow uses the activity's normal back handling rather than this screen's
            // cancel dialog.
            requireActivity().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.page_title)
                .text = getString(R.string.request_my_card)
            requireActivity().findViewById<ImageView>(R.id.btn_menu).visibility = View.GONE
        }
    }
}
