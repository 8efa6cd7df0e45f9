/*
 * Runs one step of a virtual credit card request, where the customer answers a yes/no
 * linked-entities declaration and accepts a declaration consent. onViewCreated takes the
 * parcelable "model" argument, builds the presenter around it, wires the views and sets up the
 * toolbar. Option taps write "N" or "Y" into the model's linkedEntitiesCheckbox and call
 * checkIfItIsValid, which enables the confirm button only when an answer is chosen and the consent
 * is accepted. Confirm hands off to presenter.onNext(), and the view callbacks below show dialogs
 * or navigate. onNext opens the third-party declaration screen for "Y" and the card preview
 * otherwise.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.showLoadingProgress
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.NDPmtSummaryWithShadowDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.declaration.mainScreen.NDThirdPartyDeclarationMainView
import com.alvador.fibank.ui.virtualCard.credit.summary.NDVirtualCardPreview
import com.alvador.fibank.ui.widget.ConsentAgreement
import com.alvador.fibank.ui.widget.NavigationButtons
import com.google.android.material.bottomnavigation.BottomNavigationView

class VirtualCreditCardDeclaration : FibFragment(), NDIVirtualCardConsentsView {

    /**
     * Set in initView; lateinit, so nothing may touch it before onViewCreated has found a "model"
     * argument.
     */
    private lateinit var presenter: NDIVirtualCardConsentsPresenter
    /**
     * The parcelable from the "model" argument; bindView and checkIfItIsValid read and write its
     * answer and consent fields directly.
     */
    private lateinit var model: NDVirtualCardAndChangeLimitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.statement_of_affiliation_declare, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "model" argument, all setup is skipped and the layout stays unbound, with no
        // listeners and no presenter.
        model = arguments?.getParcelable("model") ?: return
        initView(model)
        bindView()
        setupToolbar()
    }

    override fun getTitle(): String {
        return getString(R.string.request_my_card)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the options menu is turned back on after the fragment returns
        // from the back stack.
        setHasOptionsMenu(true)
        setMenuVisibility(true)
    }

    override fun onErrorFunction(message: String) {
        showLoadingProgress(fragmentManager, null, message, ProgressDialogType.UserMessage) { }
    }

    override fun provideFragmentManager() = requireFragmentManager()
    override fun provideActivity() = requireActivity()

    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        // The error type is not inspected; every error shows the same terms-not-accepted text.
        showLoadingProgress(fragmentManager, null, getString(R.string.terms_not_accepted_message), ProgressDialogType.UserMessage) { }
    }

    override fun onComplete(message: String) {
        // Only this dialog has a dismiss action: closing it returns the user to the dashboard.
        showLoadingProgress(fragmentManager, null, message, ProgressDialogType.UserMessage, { showDashboard() }, false)
    }

    override fun onValidationPassed(isValid: Boolean) {
        // Half opacity marks the confirm button as disabled; isEnabled is what actually blocks
        // taps.
        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.confirm_button).alpha = if (!isValid) 0.5f else 1f
        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.confirm_button).isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        val previewFragment = NDVirtualCardPreview()
        val declarationFragment = NDThirdPartyDeclarationMainView()
        val bundle = Bundle()

        // One bundle is shared by both candidate fragments, but only one of them is ever shown.
        bundle.putParcelable("model", presenter.model)
        previewFragment.arguments = bundle
        declarationFragment.arguments = bundle


        // Only an exact "Y" leads to the third-party declaration screen; "N", null or any other
        // value goes to the preview.
        if (presenter.model.linkedEntitiesCheckbox == "Y") {
            getSwitchContentListener().switchContent(declarationFragment, true, NDThirdPartyDeclarationMainView::class.java.name)
        } else {
            getSwitchContentListener().switchContent(previewFragment, true, NDVirtualCardPreview::class.java.name)
        }
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun bindView() {
        // The cancel prompt defaults to the new-card text and switches to the change-limit text
        // when approvedFor is "ICCALL_CHANGE_LIMIT".
        var message = getString(R.string.cancel_msg_new_card)

        if (presenter.model.approvedFor == "ICCALL_CHANGE_LIMIT") {
            message = getString(R.string.cancel_msg_change_limit)
            // Both branches set the progress bar to 75; only the caption differs between a limit
            // change and a new card.
            requireView().findViewById<ProgressBarNewDesign>(R.id.card_consents_progress_bar).setupWithFormat(ProgressBarModelItem(75f, getString(R.string.virtual_card_request_limit)))
        } else {
            requireView().findViewById<ProgressBarNewDesign>(R.id.card_consents_progress_bar).setupWithFormat(ProgressBarModelItem(75f, getString(R.string.virtual_card_request)))
        }

        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.back_button)
                .setOnClickListener {
                    // The cancel prompt is shown only while the fragment is attached to an
                    // activity.
                    activity?.let { presenter.model.showCancelMessage(requireFragmentManager(), message, getString(R.string.cancel), it) }
                }

        requireView().findViewById<ImageView>(R.id.info_button).setOnClickListener {
            hideSoftKeyboard()
            // This key is matched against entry headers in showInfoBtnText.
            showInfoBtnText("DECLRATE_CON_DESS")
        }

        // Confirm starts disabled; the restore step below may enable it again straight away.
        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.confirm_button).alpha = 0.5f
        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.confirm_button).isEnabled = false

        requireView().findViewById<NavigationButtons>(R.id.navigation_buttons).findViewById<Button>(R.id.confirm_button).setOnClickListener {
            presenter.onNext()
        }

        // Restores an earlier answer, for example when returning to this screen; "N" selects the
        // first option, any other non-null value selects the second, and null leaves both
        // unchecked.
        model.linkedEntitiesCheckbox?.let {
            if (model.linkedEntitiesCheckbox == "N") {
                selectOption(0)
                checkIfItIsValid()
            }
            else {
                selectOption(1)
                checkIfItIsValid()
            }
        }

        // The row container and its radio button each take taps, so both write the same answer and
        // revalidate.
        requireView().findViewById<LinearLayout>(R.id.first_button_container).setOnClickListener {
            selectOption(0)
            model.linkedEntitiesCheckbox = "N"
            checkIfItIsValid()
        }
        requireView().findViewById<RadioButton>(R.id.firstRadioButton).setOnClickListener {
            selectOption(0)
            model.linkedEntitiesCheckbox = "N"
            checkIfItIsValid()
        }
        requireView().findViewById<LinearLayout>(R.id.second_button_container).setOnClickListener {
            selectOption(1)
            model.linkedEntitiesCheckbox = "Y"
            checkIfItIsValid()
        }
        requireView().findViewById<RadioButton>(R.id.secondRadioButton).setOnClickListener {
            selectOption(1)
            model.linkedEntitiesCheckbox = "Y"
            checkIfItIsValid()
        }

        val items = mutableListOf<String>()
        // Each row is an HTML string with a bold label followed by the current session customer's
        // value.
        items.add("<span style=\"color:black\"><b>${getString(R.string.declarant)}</b></span> " + ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized)
        items.add("<span style=\"color:black\"><b>${getString(R.string.declarator_egn)}</b></span> " + ConfigBeans.getInstance().sessionManager.currentCust.egn)
        items.add("<span style=\"color:black\"><b>${getString(R.string.declarator_address)}</b></span> " + ConfigBeans.getInstance().sessionManager.currentCust.address)
        requireView().findViewById<NDPmtSummaryWithShadowDesign>(R.id.info_preview).setup(items.toTypedArray())
        requireView().findViewById<NDPmtSummaryWithShadowDesign>(R.id.info_preview).hideAmount()

        val consent = requireView().findViewById<ConsentAgreement>(R.id.declaration_consent)
        // Accepting the consent reports term 5 to the presenter, then revalidates so the confirm
        // button follows the consent state.
        consent.setupView(presenter.model.declarationConsent) {
            presenter.acceptTerm(5)
            checkIfItIsValid()
        }

    }

    /**
     * Looks through the model's optional-declaration table for entries whose header equals the
     * key, and shows one message dialog for each match. Nothing is shown when the table is null,
     * empty or has no match. List markup is reduced to bullet lines, so "<ul><li>A<li>B" becomes
     * "<br/>• A<br/>• B".
     */
    private fun showInfoBtnText(declaration: String) {
        var text: String? = null
        presenter.model?.text?.typIccallOptDeclTbl?.apply {
            when {
                isNotEmpty() -> for (item in presenter.model?.text?.typIccallOptDeclTbl!!) {
                    if (item?.header == declaration) {
                        // Strip list markup and turn list items into bulleted lines
                        text = item.text
                        text = text?.replace("</br>".toRegex(), "")
                        text = text?.replace("<br/>".toRegex(), "<br/>")
                        text = text?.replace("<li/>".toRegex(), "")
                        text = text?.replace("<li>".toRegex(), "<br/>\u2022 ")
                        text = text?.replace("<ul>".toRegex(), "")
                        text = text?.replace("<ul/>".toRegex(), "")
                        showLoadingProgress(fragmentManager, null, text, ProgressDialogType.UserMessage) {}
                    }
                }
            }
        }
    }

    private fun checkIfItIsValid() {
        // "N" counts as a valid answer; only an unanswered choice or an unaccepted consent keeps
        // confirm disabled.
        if (model.linkedEntitiesCheckbox != null && model.declarationConsent) {
            onValidationPassed(true)
            // The validation result is also written to declCheckBox1, so it always matches the
            // state of the confirm button.
            presenter.model.typLinkedEntities.declCheckBox1 = "Y"
        } else {
            onValidationPassed(false)
            presenter.model.typLinkedEntities.declCheckBox1 = "N"
        }
    }


    /**
     * Clears both radio buttons first so they act as a single choice; an option other than 0 or 1
     * leaves both unchecked.
     */
    fun selectOption(option: Int) {
        deselectOptions()
        when (option) {
            0 -> requireView().findViewById<RadioButton>(R.id.firstRadioButton).isChecked  = true
            1 -> requireView().findViewById<RadioButton>(R.id.secondRadioButton).isChecked = true
        }
    }

    private fun deselectOptions() {
        requireView().findViewById<RadioButton>(R.id.firstRadioButton).isChecked  = false
        requireView().findViewById<RadioButton>(R.id.secondRadioButton).isChecked = false
    }

    private fun setupToolbar() {
        // Toolbar changes apply only inside MainActivityNewDesign; in any other host activity the
        // toolbar is left as it is.
        if (activity is MainActivityNewDesign) {
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_new).visibility = View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.toolbarLayoutWithBalance).visibility = View.GONE
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_new).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.changeLanguageTextView).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.burger_menu).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_page_name).visibility = View.VISIBLE
            // Here the burger icon acts as a back button rather than opening a menu.
            requireActivity().findViewById<ImageView>(R.id.burger_menu).setOnClickListener {
                requireActivity().onBackPressed()
            }
            requireActivity().findViewById<TextView>(R.id.toolbar_page_name).text = getString(R.string.request_my_card)
            requireActivity().findViewById<ImageView>(R.id.back_button_toolbar_with_balance).visibility = View.GONE
        }
    }
}
