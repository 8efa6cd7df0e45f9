/*
 * Runs a declaration screen where the user edits the list of key-transaction rights entries held
 * in a parcelable model, shown one per row in a RecyclerView. onViewCreated reads the "model"
 * argument, wraps it in a consents presenter, binds the views, builds the adapter over the
 * presenter model's list and fills the info text. The companion object keeps static references to
 * the adapter, list view, confirm button, activity and context, so adapter rows can add or remove
 * entries without a fragment instance. Those references are set only in onViewCreated, so the
 * static helpers must not run before it. Confirming keeps the entries; going back asks first and
 * then clears them.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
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

class NDThirdPartyDeclarationKeyTransactionsView : FibFragment(), TypDecInfluenceCompanyAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener {

    private lateinit var model: NDVirtualCardAndChangeLimitModel

    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "model" argument the method returns here, so the presenter, list and button
        // stay unset and any later use of them throws.
        model = arguments?.getParcelable("model") ?: return
        initView(model)
        // The list view must be bound before initAdapter, which assigns its layout manager and
        // adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        initAdapter()
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        initData()
        // Confirm only pops the back stack, leaving the edited entries in the model, unlike back
        // press, which empties the list.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Set last, but only the static add and remove helpers read it; initAdapter uses the
        // fragment's activity directly.
        fragmentActivity = requireActivity()
    }

    override fun getTitle(): String {
        return getString(R.string.authority_rights)
    }

    /**
     * Returns true in every case; leaving the screen happens only through the accept action of the
     * exit dialog.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        // The header key picks which entry of the model's text table fills the message view.
        showInfoBtnText("DECISION_MAKING_KEY_TRX")
    }

    /**
     * The error type is not inspected; every consent error shows the same terms-not-accepted
     * message.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            provideFragmentManager(),
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}
        )
    }

    /**
     * The dialog's action opens the dashboard, so a completed submission leaves this screen.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            provideFragmentManager(),
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { showDashboard() },
            false
        )
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            provideFragmentManager(),
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}
        )
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * An invalid form leaves the confirm button disabled at half opacity; the companion has the
     * same logic for callers without an instance.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.alpha = if (isValid) 1f else 0.5f
        btnConfirm.isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }


    fun initAdapter() {
        // Seeds one blank entry when the list exists but is empty, so at least one editable row
        // appears. A null list gets nothing, and the adapter receives null.
        if (presenter.model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.isEmpty() == true) {
            presenter.model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.add(TypDecInfluenceCompany())
        }
        fragmentContext = requireContext()
        detailTableAdapter = this
        // The trailing !! throws if context or activity is null; both are present while the view
        // exists.
        adapter = context?.let {
            activity?.let { it1 ->
                TypDecInfluenceCompanyAdapter(
                    it,
                    this,
                    presenter.model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights,
                    presenter.model,
                    "KEY_TRANSACTIONS",
                    it1
                )
            }
        }!!
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }

    private fun showInfoBtnText(header: String) {
        // Every entry whose header matches writes into the same views, so with several matches the
        // last one shown wins.
        if (presenter.model?.text?.typIccallOptDeclTbl?.isNotEmpty() == true) {
            presenter.model?.text?.typIccallOptDeclTbl!!.forEach {
                if (it?.header == header) {
                    requireView().findViewById<TextView>(R.id.message_view).apply {
                        // Plain breaks are stripped before each <li> becomes "<br/>• ", so the
                        // inserted breaks survive. For example "<ul><li>A<li>B" becomes "<br/>•
                        // A<br/>• B", which renders as two bullet lines.
                        text = it?.text
                            ?.replace("</br>".toRegex(), "")
                            ?.replace("<br/>".toRegex(), "")
                            ?.replace("<li/>".toRegex(), "")
                            ?.replace("<li>".toRegex(), "<br/>\u2022 ")
                            ?.replace("<ul>".toRegex(), "")
                            ?.replace("<ul/>".toRegex(), "")
                            ?.replace("<br>".toRegex(), "")
                            ?.let { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    }
                    // The header row appears only when a matching entry is found.
                    requireView().findViewById<LinearLayout>(R.id.header_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.header_text).text = it?.headerTranslate
                }
            }
        }
    }

    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Accepting discards every entry by swapping in an empty list. Reopening the
                // screen seeds one blank row again through initAdapter.
                presenter.model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights = ArrayList()
                parentFragmentManager.popBackStack()
            },
            {
                // Cancel only closes the dialog; the entries and the screen remain.
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            }, getString(R.string.cancel), false, true
        )
    }

    /**
     * These fields are shared by all instances, and each new view overwrites them, so helpers
     * always act on the most recently created screen.
     */
    companion object {
        lateinit var adapter: TypDecInfluenceCompanyAdapter
        lateinit var detailTableAdapter: TypDecInfluenceCompanyAdapter.DetailTableAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var btnConfirm: Button
        lateinit var fragmentActivity: FragmentActivity
        lateinit var fragmentContext: Context
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) 1f else 0.5f
            btnConfirm.isEnabled = isValid
        }

        /**
         * Appends a blank entry to the model's list, then rebuilds the adapter over that same list
         * so the new row is bound.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            run {
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.add(TypDecInfluenceCompany())
            }
            adapter = TypDecInfluenceCompanyAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights,
                model,
                "KEY_TRANSACTIONS",
                fragmentActivity
            )
            optionsRecyclerView.layoutManager = GridLayoutManager(
                fragmentContext,
                1
            )
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.let {
                adapter.notifyItemInserted(it.lastIndex)
            }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // Keeps at least one entry: size 3 becomes 2, but size 1 is left unchanged. The !!
            // throws if the list is null.
            if (model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.size!! > 1) {
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.removeLast()
                adapter = TypDecInfluenceCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights,
                    model,
                    "KEY_TRANSACTIONS",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(
                    fragmentContext,
                    1
                )
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        /**
         * Removes the entry at the given row position under the same keep-one rule; a position
         * outside the list throws.
         */
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.size!! > 1) {
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.remove(
                    model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights!![position]
                )
                // A fresh adapter is built over the shortened list, so every row below the removed
                // one is rebound at its new index.
                adapter = TypDecInfluenceCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights,
                    model,
                    "KEY_TRANSACTIONS",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(
                    fragmentContext,
                    1
                )
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }
    }

}
