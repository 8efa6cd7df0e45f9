/*
 * Shows an editable list of company shareholding rows for a third-party declaration and keeps them
 * in the passed model's holdShares list. onViewCreated reads the model from the arguments, builds
 * the presenter, fills the companion's static view and adapter references, and renders an info
 * text picked by header. The companion functions add or remove rows by editing holdShares in place
 * and then rebuilding the adapter on the shared RecyclerView, so they work only after
 * onViewCreated has finished. Confirm leaves the rows in the model, while back press asks first
 * and, if accepted, empties the list.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.holdShare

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
import com.alvador.fibank.data.creditcards.TypCompanyShareholding
import com.alvador.fibank.data.creditcards.TypDecCompanyPartner
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.HoldSharesAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDeclarationHoldShareView : FibFragment(), HoldSharesAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener {
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    companion object {
        /**
         * Static state shared by every instance; each lateinit field is filled during
         * onViewCreated, and reading one earlier throws UninitializedPropertyAccessException.
         */
        lateinit var detailTableAdapter: HoldSharesAdapter.DetailTableAdapter
        lateinit var adapter : HoldSharesAdapter
        lateinit var fragmentContext: Context
        lateinit var fragmentActivity: FragmentActivity
        lateinit var btnConfirm : Button
        lateinit var optionsRecyclerView: RecyclerView

        fun onValidationPassed(isValid : Boolean) {
            // A disabled button is drawn at half opacity, matching the instance override further
            // down.
            btnConfirm.alpha = if (!isValid) 0.5f else 1f
            btnConfirm.isEnabled = isValid
        }

        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            val addPartnerToList = TypDecCompanyPartner()
            // The new empty shareholding is appended to the model's own list, so the rebuilt
            // adapter and the model see the same rows; nothing is added when any link in the chain
            // is null.
            model.decLinkedEntities?.commercialCompany?.holdShares?.add(TypCompanyShareholding())
            val list = model.decLinkedEntities?.commercialCompany?.holdShares
            // A fresh adapter is built on each change instead of updating the old one, using the
            // context, activity and callback captured in onViewCreated.
            adapter = HoldSharesAdapter(fragmentContext, detailTableAdapter, list, model, fragmentActivity)
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.commercialCompany?.holdShares?.let { adapter.notifyItemInserted(it.lastIndex) }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            val list = model.decLinkedEntities?.commercialCompany?.holdShares
            // At least one row is kept: with one row the call returns unchanged, so 3 rows become
            // 2 but 1 stays 1. The !! throws NullPointerException if holdShares cannot be reached.
            if (list!!.size <= 1) {
                return
            }
            list.removeLast()
            adapter = HoldSharesAdapter(fragmentContext, detailTableAdapter, list, model, fragmentActivity)
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()

            model.decLinkedEntities?.commercialCompany?.holdShares?.let { adapter.notifyItemInserted(it.lastIndex) }
        }
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            val list = model.decLinkedEntities?.commercialCompany?.holdShares
            if (list!!.size <= 1) {
                return
            }
            // position must lie in 0 until size, otherwise list[position] throws
            // IndexOutOfBoundsException.
            list.remove(list[position])
            adapter = HoldSharesAdapter(fragmentContext, detailTableAdapter, list, model, fragmentActivity)
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.commercialCompany?.holdShares?.let { adapter.notifyItemInserted(it.lastIndex) }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.third_party_declaration_third_company_control,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model argument the method returns here, so the view, adapter and button
        // references stay unset.
        model = arguments?.getParcelable("model") ?: return
        initView(model)

        // The RecyclerView must be assigned before initAdapter, which sets its layout manager and
        // adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)
        initAdapter()

        btnConfirm = requireView().findViewById(R.id.confirm_button)
        initData()

        // Confirm only closes the screen; rows added here stay in the model because the list was
        // edited in place.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Assigned last, so the companion's click functions cannot run successfully until this
        // line has executed.
        fragmentActivity = requireActivity()
    }

    override fun getTitle(): String {
        return this.getString(R.string.hold_shares)
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        // Returning true consumes the back press; leaving goes through the exit dialog instead.
        return true
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("SHARE_HOLDING")
    }

    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        // The error type is not inspected; every error shows the same terms-not-accepted message.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null,
            this.getString(R.string.terms_not_accepted_message), ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    override fun onComplete(message:String) {
        // The dialog's callback opens the dashboard.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { showDashboard() }, false)
    }

    override fun onErrorFunction(message:String) {
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    /**
     * requireFragmentManager throws IllegalStateException when the fragment is not attached.
     */
    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()

    override fun provideActivity(): FragmentActivity = requireActivity()

    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.alpha = if (!isValid) 0.5f else 1f
        btnConfirm.isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }
    fun initAdapter(){
        // Start with one empty shareholding row when the list is empty
        if (presenter.model.decLinkedEntities?.commercialCompany?.holdShares?.isEmpty() == true) {
            presenter.model.decLinkedEntities?.commercialCompany?.holdShares?.add(
                TypCompanyShareholding()
            )
        }
        fragmentContext = requireContext()
        // The fragment itself serves as the callback handed to this adapter and to those rebuilt
        // by the companion.
        detailTableAdapter = this
        // The adapter is built only when context and activity are both present; otherwise the !!
        // throws NullPointerException.
        adapter = context?.let {
            activity?.let { it1 ->
                HoldSharesAdapter(
                    it,
                    detailTableAdapter,
                    presenter.model.decLinkedEntities?.commercialCompany?.holdShares,
                    presenter.model,
                    it1
                )
            }
        }!!
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }
    private fun showInfoBtnText(header: String) {
        // Returns without touching the message view when the text table is null or empty.
        val infoList = if (presenter.model?.text?.typIccallOptDeclTbl?.isNotEmpty() == true) {
            presenter.model?.text?.typIccallOptDeclTbl!!
        }else {
            return
        }
        // Strip list markup and turn list items into bullet lines
        for (i in infoList) {
            // Every entry whose header matches overwrites the message view, so the last match
            // wins.
            if (i?.header == header) {
                var otherText = i.text
                val regex = Regex("</br>")
                otherText = otherText?.replace(regex, "")
                val regex1 = Regex("<br/>")
                otherText = otherText?.replace(regex1, "<br/>")
                val regex2 = Regex("<li/>")
                otherText = otherText?.replace(regex2, "")
                val regex3 = Regex("<li>")
                // For example "<ul><li>A<li>B<ul/>" becomes "<br/>• A<br/>• B", which fromHtml
                // renders as two bullet lines.
                otherText = otherText?.replace(regex3, "<br/>\u2022 ")
                val regex4 = Regex("<ul>")
                otherText = otherText?.replace(regex4, "")
                val regex5 = Regex("<ul/>")
                otherText = otherText?.replace(regex5, "")
                requireView().findViewById<TextView>(R.id.message_view).text =
                    otherText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            }
        }
    }

    private fun shouldExitDeclaration() {
        // The first callback discards all rows by replacing holdShares with a new empty list
        // before leaving; the second only closes the dialog.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            { presenter.model.decLinkedEntities?.commercialCompany?.holdShares = ArrayList()
                parentFragmentManager.popBackStack()},
            { ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
            getString(R.string.cancel), false, true)
    }
}
