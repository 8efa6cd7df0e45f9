/*
 * Shows the management-board member entries of the model passed in the arguments as a one-column
 * RecyclerView through MemberAdapter, with an info text and a confirm button. onViewCreated builds
 * the consents presenter around the model first, then wires the list, the button and the text,
 * because initAdapter and showInfoText read presenter.model. The companion object holds the
 * adapter, button, list, context and activity as static state, so the add/remove callbacks can
 * edit the member list and rebuild the adapter without a fragment reference. Those callbacks
 * therefore rely on onViewCreated having run to the end. Back press asks for confirmation and
 * discards the entries.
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
import com.alvador.fibank.data.creditcards.TypDecCompany
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.MemberAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDeclarationMembersView : FibFragment(), MemberAdapter.DetailTableAdapter, NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener {
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "model" argument the rest of setup is skipped, so the presenter and the static
        // lateinit fields stay unassigned.
        val model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        this.model = model
        // Must run before initAdapter and initData, which both read presenter.model.
        initView(model)
        // Kept in the companion object so the static click handlers can replace its adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)
        initAdapter()
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        initData()
        // Confirm only pops the back stack; the edited entries remain in the model object itself.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Assigned last, after which the static add/remove handlers have every field they use.
        fragmentActivity = requireActivity()
    }

    override fun getTitle(): String {
        return getString(R.string.member_of_management)
    }

    /**
     * Always consumes the back press and leaves the decision to the dialog in
     * shouldExitDeclaration.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        this.presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoText("MNG_OR_SUPERVISOR_BODY")
    }

    /**
     * The error type is ignored; every consent error shows the same terms-not-accepted message
     * with an empty dismiss action.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}
        )
    }

    /**
     * Closing this message dialog moves on to the dashboard.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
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
     * Half opacity together with disabling marks the current entries as not valid; the companion
     * copy does the same for static callers.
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
        // Show one empty member row when the list is empty
        val isEmptyMemberList = presenter.model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.size == 0
        // The comparison is false when any link of the chain is null, so a missing list gets no
        // placeholder row; only an existing empty list does.
        if (isEmptyMemberList) {
            presenter.model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.add(TypDecCompany())
        }
        // Stored statically so clickButtonAdd and the remove handlers can build new adapters with
        // the same context and listener.
        fragmentContext = requireContext()
        detailTableAdapter = this
        adapter = MemberAdapter(context = context!!,
                listener = detailTableAdapter,
                members = presenter.model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard,
                model = presenter.model,
                activity = activity!!)
        // A span count of 1 gives a single column, one member per row.
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }

    /**
     * Only records whose header equals the key are used; if several match, the last one wins,
     * since each overwrites the same views.
     */
    private fun showInfoText(header: String) {
        val isTextAvailable = presenter.model?.text?.typIccallOptDeclTbl?.isNotEmpty() == true
        if (isTextAvailable) {
            presenter.model?.text?.typIccallOptDeclTbl?.forEach { record ->
                if (record != null && record.header == header) {
                    /**
                     * "</br>", "<li/>", "<ul>" and "<ul/>" are dropped, each "<li>" becomes a line
                     * break plus bullet, then the result is parsed as legacy-mode HTML; for
                     * example "<li>A<li>B" becomes "<br/>• A<br/>• B".
                     */
                    requireView().findViewById<TextView>(R.id.message_view).text =
                            record.text
                                    ?.replace(Regex("</br>"), "")
                                    ?.replace(Regex("<br/>"), "<br/>")
                                    ?.replace(Regex("<li/>"), "")
                                    ?.replace(Regex("<li>"), "<br/>\u2022 ")
                                    ?.replace(Regex("<ul>"), "")
                                    ?.replace(Regex("<ul/>"), "")
                                    ?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    /**
                     * The header block becomes visible only when a matching record exists.
                     */
                    requireView().findViewById<LinearLayout>(R.id.header_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.header_text).text = record.headerTranslate
                }
            }
        }
    }

    /**
     * Accept discards the member entries and leaves through the parent fragment manager; cancel
     * only dismisses the dialog.
     */
    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(fragmentManager,
                null,
                getString(R.string.exit_declaration_connectivity),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                {
                    // An empty list rather than null, so reopening the screen hits the size == 0
                    // branch in initAdapter and shows one blank row.
                    presenter.model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard = arrayListOf()
                    parentFragmentManager.popBackStack()
                },
                {
                    ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                },
                getString(R.string.cancel),
                false,
                true)
    }

    /**
     * Static state shared by every instance; each onViewCreated overwrites it.
     */
    companion object {
        lateinit var adapter: MemberAdapter
        lateinit var btnConfirm: Button
        lateinit var detailTableAdapter: MemberAdapter.DetailTableAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var fragmentContext: Context
        lateinit var fragmentActivity: FragmentActivity


        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) 1f else 0.5f
            btnConfirm.isEnabled = isValid
        }

        /**
         * Appends a blank entry and rebuilds the adapter over the same list; with 2 members the
         * list grows to 3 and index 2 is reported as inserted.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.add(TypDecCompany())
            adapter = MemberAdapter(fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard,
                    model,
                    fragmentActivity)
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.lastIndex?.let { adapter.notifyItemInserted(it) }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // A size above 1 keeps at least one row, so with a single member nothing changes; the
            // !! throws if the list chain is null.
            if (model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.size!! > 1) {
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.removeLast()
                adapter = MemberAdapter(fragmentContext,
                        detailTableAdapter,
                        model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard,
                        model,
                        fragmentActivity)
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                // After rebuilding, the new last index is reported as an insertion; with 3 members
                // removed to 2 that is index 1.
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.lastIndex?.let { adapter.notifyItemInserted(it) }
            }
        }
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.size!! > 1) {
                // remove(element) deletes the first entry equal to the one at position, and an
                // out-of-range position throws IndexOutOfBoundsException.
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.remove(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard!![position])
                adapter = MemberAdapter(fragmentContext,
                        detailTableAdapter,
                        model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard,
                        model,
                        fragmentActivity)
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                // The adapter is rebuilt and refreshed the same way as in clickRemoveButton.
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.lastIndex?.let { adapter.notifyItemInserted(it) }
            }
        }
    }


}
