/*
 * Shows a read-only summary of a virtual credit card request or limit change, which the user
 * confirms or cancels. The fragment reads a parcelable model from its arguments, builds a
 * presenter around it, then fills four summary panels with rows whose labels are wrapped in HTML.
 * It also copies the current customer's details into the model's declaration and sets up the
 * progress bar and toolbar. Each panel's edit action pops back-stack entries to return to an
 * earlier step, and the target shifts by one depending on whether linked entities were declared.
 * Confirm hands control to the presenter, whose result comes back through onComplete, onError or
 * onErrorFunction as dialogs.
 */
package com.alvador.fibank.ui.virtualCard.credit.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

class NDVirtualCardPreview : FibFragment(), NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {

    /**
     * Set only in onViewCreated, from the "model" argument; if that argument is absent, this and
     * the presenter stay uninitialized.
     */
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    /**
     * Created in initView around the same model object, so it must exist before validate or any
     * button handler runs.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.virtual_credit_card_for_all_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null "model" argument returns early, so no panel, button or toolbar is set
        // up.
        model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        initView(model)
        // initView must run first because validate is called on the presenter; the result goes to
        // onValidationPassed, which does nothing here.
        onValidationPassed(presenter.validate())
        bindData()
        setupToolbar()
    }

    override fun getTitle(): String {
        return getString(R.string.request_my_card)
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {

        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    override fun onNext() {
    }

    // Wraps a label in black bold HTML for the summary rows
    private fun String.bold(): String = "<span style=\"color:black\"><b>$this</b></span>"

    /**
     * Builds every panel from the model and the session customer. It also writes incomesPayMethod
     * and the declarator fields back into the model before confirm can submit it.
     */
    private fun bindData() {
        val currentCust = ConfigBeans.getInstance().sessionManager.getCurrentCust()
        // Rows for a limit change: the currency falls back to "BGN" when the card or its account
        // currency is null.
        val treeMapChangeCard = mutableListOf(
            "${getString(R.string.request_virtual_card).bold()} ${getString(R.string.update_limit)}",
            "${getString(R.string.card_choice).bold()} ${model.cardMask}",
            "${getString(R.string.instant_credit_card_limit).bold()} ${model.limitTypeValue}",
            "${getString(R.string.account_currency).bold()} ${model.card?.accountCcy
                ?: "BGN"}",
        )

        val treeMapRequestCard = mutableListOf(
            "${getString(R.string.request_virtual_card).bold()} ${getString(R.string.new_virtual_card)}",
            "${getString(R.string.card_choice).bold()} ${model.cardType?.name}",
            "${getString(R.string.instant_credit_card_limit).bold()} ${model.cardLimit}",
            "${getString(R.string.account_currency).bold()} ${model.currency?.name}",
            "${getString(R.string.card_keyword).bold()} ${model.keyword}"
        )

        // Only "ICCALL_REQUEST" shows the new-card rows; any other value, including null, shows
        // the limit-change rows.
        if (model.approvedFor == "ICCALL_REQUEST") {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.credit_card_choice)
                .setup(treeMapRequestCard.toTypedArray())
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.credit_card_choice)
                .setup(treeMapChangeCard.toTypedArray())
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.credit_card_choice).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.credit_card_choice)
            .hideEditButton(0)
        // With linked entities ("Y") this pops four entries through goToScreen(0), otherwise three
        // through goToScreen(1). The extra step without the declaration keeps both paths landing
        // on the card choice.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.credit_card_choice)
            .setOnEditListener({
                if (model.linkedEntitiesCheckbox == "Y") {
                    goToScreen(0)
                } else {
                    goToScreen(1)
                }
            }, 1)

        // Joins the payment methods with ", ", e.g. ["Cash", "Bank"] gives "Cash, Bank"; an empty
        // array leaves the value blank.
        var incomePaymentMethod = ""
        for (item in model.incomesPayMethodArray) {
            incomePaymentMethod = if (incomePaymentMethod != "") {
                "$incomePaymentMethod, $item"
            } else {
                "$item"
            }
        }
        // Stored on the model so the presenter, which holds the same model object, sees the joined
        // text.
        model.incomesPayMethod = incomePaymentMethod

        // The net income is shown in accounting format when the model has an amount.
        val treeMapBalance = mutableListOf(
            "${getString(R.string.monthly_income_in_BGN).bold()} ${model.incomesNetAmount?.let {
                FibUtilities.getAccountingFormat(
                    it
                )
            }}",
            "${getString(R.string.income_payment_method).bold()} $incomePaymentMethod"
        )

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_balance)
            .setup(treeMapBalance.toTypedArray())
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_balance).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_balance).hideEditButton(0)
        // Targets are one step later than the card panel: "Y" pops three entries, otherwise two.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.net_balance)
            .setOnEditListener({
                if (model.linkedEntitiesCheckbox == "Y") {
                    goToScreen(1)
                } else {
                    goToScreen(2)
                }
            }, 2)

        val treeMapPersonDetails = mutableListOf(
            "${getString(R.string.instant_debit_card_first_name).bold()} ${currentCust.fullNameLocalized}",
            "${getString(R.string.instant_debit_card_personal_id).bold()} ${currentCust.egn}",
            "${getString(R.string.declarator_address).bold()} ${currentCust.address}"
        )

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details_client)
            .setup(treeMapPersonDetails.toTypedArray())
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details_client)
            .hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details_client)
            .hideEditButton(0)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details_client)
            .setOnEditListener({
                if (model.linkedEntitiesCheckbox == "Y") {
                    goToScreen(2)
                } else {
                    goToScreen(3)
                }
            }, 3)

        // The second row shows the text of the string resource that model.connections returns for
        // the checkbox value.
        val treeMapDeclaration = mutableListOf(
            getString(R.string.declaration_connectivity).bold(),
            "${getString(R.string.connection_with_others).bold()} ${model.linkedEntitiesCheckbox?.let {
                getString(
                    model.connections(
                        it
                    )
                )
            }}"
        )

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.connectivity_declaration)
            .setup(treeMapDeclaration.toTypedArray())
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.connectivity_declaration)
            .hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.connectivity_declaration)
            .hideEditButton(0)
        // Goes to the same step as the personal details panel, since both edit the same earlier
        // screen.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.connectivity_declaration)
            .setOnEditListener({
                if (model.linkedEntitiesCheckbox == "Y") {
                    goToScreen(2)
                } else {
                    goToScreen(3)
                }
            }, 3)
        // The declarator is filled from the session customer only when linked entities are
        // declared. Otherwise the fields are cleared, so values from an earlier pass are not
        // submitted; nothing happens if decLinkedEntities is null.
        if (model.linkedEntitiesCheckbox == "Y") {
            model.decLinkedEntities?.declaratorName = currentCust.fullNameLocalized
            model.decLinkedEntities?.declaratorEgn = currentCust.egn
            model.decLinkedEntities?.declaratorAddress = currentCust.address
        } else {
            model.decLinkedEntities?.declaratorName = null
            model.decLinkedEntities?.declaratorEgn = null
            model.decLinkedEntities?.declaratorAddress = null
        }
        // Picks the cancel message and progress label together. Only "ICCALL_CHANGE_LIMIT" selects
        // the limit texts, and every other value gets the new-card texts.
        val message: String
        if (presenter.model.approvedFor == "ICCALL_CHANGE_LIMIT") {
            message = getString(R.string.cancel_msg_change_limit)
            requireView().findViewById<ProgressBarNewDesign>(R.id.virtual_credit_card_progress_bar_summary)
                .setupWithFormat(
                    ProgressBarModelItem(100f, getString(R.string.virtual_card_request_limit))
                )
        } else {
            message = getString(R.string.cancel_msg_new_card)
            requireView().findViewById<ProgressBarNewDesign>(R.id.virtual_credit_card_progress_bar_summary)
                .setupWithFormat(
                    ProgressBarModelItem(100f, getString(R.string.virtual_card_request))
                )
        }
        // Back asks for confirmation through the model's cancel dialog instead of popping the
        // stack, and does nothing while the fragment has no activity.
        requireView().findViewById<LinearLayout>(R.id.navigation_buttons)
            .findViewById<Button>(R.id.back_button).setOnClickListener {
                activity?.let {
                    presenter.model.showCancelMessage(
                        requireFragmentManager(), message, getString(R.string.cancel), it
                    )
                }
            }
        // Submission is left to the presenter, which reports back through onComplete, onError or
        // onErrorFunction.
        requireView().findViewById<LinearLayout>(R.id.navigation_buttons)
            .findViewById<Button>(R.id.confirm_button).setOnClickListener {
                presenter.onComplete()
            }
    }

    /**
     * Pops 4 - pos entries: pos 0 pops four, pos 3 pops one, pos 4 pops none, and values outside
     * 0..4 are ignored. Each pop is skipped when the back stack count is already zero.
     */
    private fun goToScreen(pos: Int) {

        if (pos in 0..4) {
            for (i in 0 until (4 - pos)) {
                if (requireFragmentManager().backStackEntryCount > 0) {
                    requireFragmentManager().popBackStack()
                }
            }
        }
    }

    /**
     * These give the presenter the fragment manager and activity it needs for its own dialogs.
     */
    override fun provideFragmentManager() = requireFragmentManager()
    override fun provideActivity(): FragmentActivity = requireActivity()

    override fun onValidationPassed(isValid: Boolean) {
    }

    /**
     * The error type is not inspected; every error shows the terms-not-accepted message in a
     * dialog with an empty callback.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    /**
     * Dismissing the success dialog runs showDashboard, leaving the request flow.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, { showDashboard() }, false
        )
    }

    /**
     * Shows the presenter's message as a user dialog with an empty callback.
     */
    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    /**
     * Changes the host's toolbar only when it is a MainActivityNewDesign: it shows the main
     * toolbar and hides the bottom navigation and simple title. The back arrow calls the
     * activity's back handling directly, not the cancel dialog that the on-screen back button
     * shows.
     */
    private fun setupToolbar() {
        if (activity is MainActivityNewDesign) {

            requireActivity().findViewById<ConstraintLayout>(R.id.main_toolbar_layout).visibility =
                View.VISIBLE
            requireActivity().findViewById<ConstraintLayout>(R.id.standard_toolbar_layout).visibility =
                View.GONE

            val navigationBadge = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            navigationBadge.visibility = View.GONE

            requireActivity().findViewById<TextView>(R.id.toolbar_title_simple).visibility = View.GONE

            requireActivity().findViewById<ImageView>(R.id.arrow_back).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.screen_name).visibility = View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.arrow_back).setOnClickListener {
                requireActivity().onBackPressed()
            }

            requireActivity().findViewById<TextView>(R.id.screen_name).text = getString(R.string.request_my_card)
            requireActivity().findViewById<ImageView>(R.id.iv_notifications).visibility =
                View.GONE
        }
    }
}
