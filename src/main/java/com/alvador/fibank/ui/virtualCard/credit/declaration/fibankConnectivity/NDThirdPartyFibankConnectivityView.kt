/*
 * Shows one page of a paged questionnaire in a list and steps through the pages when the confirm
 * button is pressed. Each page is a new instance of this fragment pushed onto the back stack. The
 * current page index and the confirm button are held in the companion object, so every page shares
 * them. onNext raises the index on each push, and onBackPressed lowers it on each pop, keeping the
 * index in step with the stack. onViewCreated builds the presenter that onStart, the menu and the
 * button handlers rely on.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.fibankConnectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.QuestionnaireResponseModel
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.QuestionnaireAdapter
import com.alvador.fibank.ui.adaptersInstantCards.QuestionnaireAdapter.DetailTableAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.declaration.fibankConnectivity.infoButtonView.NDThirdPartyConnectivityInfoView

/**
 * The questionnaire response comes through the constructor and is handed unchanged to each next
 * page, whose pagesCount decides which page is last.
 */
class NDThirdPartyFibankConnectivityView(private var questionnaireResponse: QuestionnaireResponseModel? = null) :
    FibFragment(), DetailTableAdapter,
    NDIVirtualCardConsentsView, BackPressedListener {

    private lateinit var presenter: NDIVirtualCardConsentsPresenter
    private var model: NDVirtualCardAndChangeLimitModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_icc_questionnaire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This writes the shared companion field, so the page whose view was created most recently
        // owns the button that onPassedValidation and onValidationPassed change.
        btnConfirm = view.findViewById(R.id.confirm_button)

        // Without a "model" argument the method returns here, before the model and the presenter
        // are set.
        val clientModel = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model")
            ?: return

        this.model = clientModel

        initView(clientModel)

    }

    override fun onStart() {
        super.onStart()

        bindData()
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        setSaveInfo()

        initAdapter()

        // With pagesCount 3 the pages are 0, 1 and 2, so only pagerNumber 2 counts as last. A null
        // response or a null pagesCount is never last, so the button reads as continue.
        val isLastPage =
            questionnaireResponse?.pagesCount != null && questionnaireResponse != null && pagerNumber == questionnaireResponse!!.pagesCount!! - 1

        val btn = view?.findViewById<Button>(R.id.confirm_button)

        if (!isLastPage) {
            btn?.text = getString(R.string.continue_step)
        } else {
            btn?.text = getString(R.string.confim_btn)
        }

    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        // The presenter gets this fragment as its view callback, and its model is what later
        // pages, the info screen and the adapter receive.
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    override fun getTitle(): String {
        return getString(R.string.fibank_connectivity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.virtual_card_menu, menu)
        menu.findItem(R.id.info_btn).isVisible = true
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.info_btn -> {
                hideSoftKeyboard()
                val backPressedListener = NDThirdPartyConnectivityInfoView()

                val bundle = Bundle()
                // The info screen gets the presenter's model under the same "model" key that
                // onViewCreated reads.
                bundle.putParcelable("model", presenter.model)
                backPressedListener.arguments = bundle

                switchContentListener.switchContent(
                    backPressedListener,
                    true,
                    NDThirdPartyConnectivityInfoView::class.java.name
                )

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun bindData() {
        btnConfirm.setOnClickListener {
            // The click only hands off to the presenter, and this fragment reacts through the view
            // callbacks below.
            presenter.onNext()
        }

    }

    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                // Closing the completion message leads to the dashboard.
                showDashboard()
            },
            false
        )
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {})
    }

    override fun provideFragmentManager(): FragmentManager {
        // This throws if the fragment is not attached, where fragmentManager may be null.
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * The error type is not checked, so every consents error shows the same terms-not-accepted
     * message.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {})
    }

    override fun onValidationPassed(isValid: Boolean) {
        // A disabled button is drawn at half opacity, and an enabled one at full opacity.
        btnConfirm.alpha = if (isValid) 1f else 0.5f
        btnConfirm.isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()

        val isLastPage =
            questionnaireResponse?.pagesCount != null && questionnaireResponse != null && pagerNumber == questionnaireResponse!!.pagesCount!! - 1

        if (!isLastPage) {
            // The shared index is raised before the next page is built, so that page's onStart and
            // adapter read its own page number.
            pagerNumber++
            val nextView = NDThirdPartyFibankConnectivityView(this.questionnaireResponse)

            val bundle = Bundle()
            bundle.putParcelable("model", presenter.model)
            nextView.arguments = bundle
            nextView.arguments = bundle

            switchContentListener.switchContent(nextView, true, this::class.java.name)
        } else {
            // For each page one back stack entry is popped. With pagesCount 3, three pops are
            // made.
            for (i in 0 until questionnaireResponse!!.pagesCount!!) {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()

        if (pagerNumber != 0) {
            // On a later page the index is lowered together with a single pop, so the previous
            // page shows its own rows again.
            pagerNumber--
            parentFragmentManager.popBackStack()
            return true
        }

        // On the first page, the exit confirmation is shown; the four connectivity answers are
        // cleared only when the user accepts leaving.
        shouldExitDeclaration()

        // Both branches return true, so the back press is always handled here and not passed on.
        return true
    }

    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Accepting clears the four connectivity answers and leaves the declaration by
                // popping this page.
                presenter.model.decLinkedEntities?.fibankConnectivity?.isAdministrator = null
                presenter.model.decLinkedEntities?.fibankConnectivity?.isOwnsCapitalOfPib = null
                presenter.model.decLinkedEntities?.fibankConnectivity?.isManagementMember = null
                presenter.model.decLinkedEntities?.fibankConnectivity?.isSiblingOwnsCapitalOfPib = null
                parentFragmentManager.popBackStack()
            },
            {
                // Cancelling only closes the dialog, and the answers and the current page stay as
                // they were.
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            },
            getString(R.string.cancel), false, true
        )
    }


    private fun setSaveInfo() {
    }

    private fun initAdapter() {
        val ctx = context
        val adapter =
            ctx?.let {
                // The adapter receives this fragment as its row callback, along with the model,
                // the response and the current page index, and draws that page's rows. When no
                // context is attached it stays null and the list gets no adapter.
                QuestionnaireAdapter(
                    it,
                    this,
                    presenter.model,

                    questionnaireResponse,
                    pagerNumber
                )
            }
        val table = view?.findViewById<RecyclerView>(R.id.optionsTableRecyclerView)
        // A grid with a span of one lays the rows out as a single column.
        val linearLayoutManager = GridLayoutManager(ctx, 1)
        table?.layoutManager = linearLayoutManager
        table?.adapter = adapter

    }

    companion object {

        /**
         * This field is static, so it outlives each page and always points at the button of the
         * last page whose view was created.
         */
        lateinit var btnConfirm: Button

        // Index of the questionnaire page currently shown, shared by all page instances
        var pagerNumber = 0

        /**
         * This gives code that has no reference to the fragment the same enable-and-dim rule as
         * onValidationPassed. It must not be called before btnConfirm has been assigned.
         */
        fun onPassedValidation(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) 1f else 0.5f
            btnConfirm.isEnabled = isValid
        }

    }
}
