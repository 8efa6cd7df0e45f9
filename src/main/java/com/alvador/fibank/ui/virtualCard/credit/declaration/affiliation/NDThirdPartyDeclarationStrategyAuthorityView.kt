/*
 * Shows a declaration form where the user lists companies under the strategy authority section,
 * editing the strategyAuthority list inside the model passed in the fragment arguments.
 * onViewCreated reads that model, wraps it in a consents presenter, fills the intro text from the
 * model's declaration table and binds a single-column RecyclerView to a
 * TypDecInfluenceCompanyAdapter. The adapter calls back into the companion's static functions to
 * add and remove rows. Those functions rebuild the adapter over the same list using the views,
 * context and activity that onViewCreated stored in companion fields, so they only work after it
 * has run. Confirm just pops the back stack, while back asks first and clears the list on accept.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypDecInfluenceCompany
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.TypDecInfluenceCompanyAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

/**
 * Serves both as the row adapter's DetailTableAdapter callback and as the presenter's view, and
 * shows presenter results in ProgressDialogFragment dialogs.
 */
class NDThirdPartyDeclarationStrategyAuthorityView : FibFragment(), TypDecInfluenceCompanyAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener {
    /**
     * Stays null when the arguments carry no model.
     */
    private var model: NDVirtualCardAndChangeLimitModel? = null

    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "model" argument the method returns here, leaving presenter and every
        // companion field unset, so any later access to them throws
        // UninitializedPropertyAccessException.
        val model: NDVirtualCardAndChangeLimitModel = arguments?.getParcelable("model")
            ?: return
        this.model = model

        initView(model)
        // The views are stored in companion fields before initAdapter because initAdapter sets the
        // layout manager and adapter on the shared optionsRecyclerView.
        btnConfirm = requireView().findViewById<View?>(R.id.confirm_button) as Button
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView) as RecyclerView
        initAdapter()
        initData()

        // Confirm leaves without further checks, since the edited rows already sit in the model's
        // list.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // This is stored only after initAdapter. initAdapter reads activity directly, while the
        // companion's click functions read this field.
        fragmentActivity = requireActivity()
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        // initAdapter and showInfoBtnText read the model through the presenter, so this must run
        // before them.
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        // This header key picks the intro text out of the model's declaration table.
        showInfoBtnText("DECISION_MAKING_STRAT")
    }

    /**
     * The error type is ignored: the same terms-not-accepted message is always shown, and
     * dismissing it does nothing.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {

            }
        )
    }

    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                // Closing the success message navigates to the dashboard.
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
            {

            }
        )
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun onValidationPassed(isValid: Boolean) {
        // At half alpha and disabled, the button signals invalid input. This writes the shared
        // companion button, as the companion version does.
        btnConfirm.alpha = if (isValid) 1.0f else 0.5f
        btnConfirm.isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }

    fun initAdapter() {
        var emptyBaseControl = false
        // An empty list gets one blank row, so the form starts with an entry to fill. If the list
        // or any parent is null, the check compares null with 0 and nothing is added.
        if (presenter.model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.size == 0) {
            emptyBaseControl = true
        }
        if (emptyBaseControl) {
            presenter.model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.add(TypDecInfluenceCompany())
        }

        // These are kept for the companion's click handlers, which rebuild the adapter without a
        // fragment reference.
        fragmentContext = requireContext()
        detailTableAdapter = this

        // If context or activity is null, no adapter is built here. The recycler then gets
        // whatever adapter the companion field already holds, or the read throws if none was ever
        // set.
        context?.let { fContext ->
            activity?.let { fActivity ->
                adapter = TypDecInfluenceCompanyAdapter(
                    fContext,
                    detailTableAdapter,
                    presenter.model.decLinkedEntities?.companyConnectivity?.strategyAuthority,
                    presenter.model,
                    "STRATEGY_AUTHORITY",
                    fActivity
                )
            }
        }
        // A span count of 1 gives one row per line.
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }

    override fun getTitle(): String {
        return getString(R.string.strategy_authority)
    }

    private fun showInfoBtnText(header: String) {
        var infoListExist = false
        // This is true only when the table is non-null and non-empty.
        if (presenter.model?.text?.typIccallOptDeclTbl?.isNullOrEmpty() == false) {
            infoListExist = true
        }

        if (infoListExist) {
            // Each matching entry overwrites the text, so the last match wins.
            presenter.model?.text?.typIccallOptDeclTbl?.forEach { t ->
                if (t?.header == header) {
                    // Existing line breaks are stripped before list items are turned into bullets,
                    // so only the inserted breaks survive. For example,
                    // "<ul><li>A</li><li>B</li></ul>" becomes "<br/>• A</li><br/>• B</li></ul>",
                    // which renders as two bulleted lines.
                    requireView().findViewById<TextView>(R.id.message_view).text =
                        t?.text?.replace(Regex("</br>"), "")?.replace(Regex("<br/>"), "")
                            ?.replace(Regex("<li/>"), "")?.replace(Regex("<li>"), "<br/>• ")
                            ?.replace(Regex("<ul>"), "")?.replace(Regex("<ul/>"), "")
                            ?.replace(Regex("<br>"), "")
                            ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                }
            }
        }
    }

    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Accepting discards every row by replacing the list with a new empty one, then
                // leaves the screen.
                presenter.model.decLinkedEntities?.companyConnectivity?.strategyAuthority = arrayListOf()
                parentFragmentManager.popBackStack()
            },
            {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            },
            getString(R.string.cancel),
            false,
            true
        )
    }

    /**
     * Returning true consumes the back press, so leaving happens only through the dialog.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    // Shared state so the list adapter can add and remove rows through these static callbacks
    companion object {
        /**
         * This does the same as the instance method but is reachable from the adapter without a
         * fragment instance.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) 1.0f else 0.5f
            btnConfirm.isEnabled = isValid
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            // This appends a blank row, then builds a fresh adapter over the same list instead of
            // updating the current one.
            model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.add(TypDecInfluenceCompany())
            adapter =
                TypDecInfluenceCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.strategyAuthority,
                    model,
                    "STRATEGY_AUTHORITY",
                    fragmentActivity
                )
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.let {
                // After the full refresh, the new last index is also reported as inserted.
                adapter.notifyItemInserted(it.lastIndex)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // The !! throws NullPointerException when the list or any parent is null. The size
            // check keeps at least one row, so nothing happens when only one remains.
            if ((model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.size!!) > 1) {
                model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.removeLast()
                adapter = TypDecInfluenceCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.strategyAuthority,
                    model,
                    "STRATEGY_AUTHORITY",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if ((model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.size!!) > 1) {
                // remove(element) drops the first entry equal to the one at position. A position
                // outside the list throws IndexOutOfBoundsException.
                model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.remove(model.decLinkedEntities?.companyConnectivity?.strategyAuthority!![position])
                adapter = TypDecInfluenceCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.strategyAuthority,
                    model,
                    "STRATEGY_AUTHORITY",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.strategyAuthority?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        /**
         * These fields are shared by every instance and hold whatever the last onViewCreated and
         * initAdapter set. Reading one before it is set throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adapter: TypDecInfluenceCompanyAdapter
        lateinit var detailTableAdapter: TypDecInfluenceCompanyAdapter.DetailTableAdapter
        lateinit var fragmentContext: Context
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var btnConfirm: Button
        lateinit var fragmentActivity: FragmentActivity
    }
}
