/*
 * Shows the sole-trader part of a third-party declaration as an editable list of shareholding rows
 * above an HTML info text. onViewCreated reads the model from the arguments, wraps it in a
 * consents presenter, fills the list through a SoleTraderAdapter and then picks the info text from
 * the model. The companion's add, remove and validation functions work on static references
 * (recycler view, adapter, context, activity, confirm button) that onViewCreated and initAdapter
 * assign, so they only work after this fragment's view is set up. Confirm leaves with the rows
 * kept; back asks first and, on accept, clears them.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.soleTrader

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
import com.alvador.fibank.ui.adaptersInstantCards.SoleTraderAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDeclarationSoleTraderView : FibFragment(),
    SoleTraderAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView,
    BackPressedListener {

    private lateinit var model: NDVirtualCardAndChangeLimitModel
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun getTitle(): String = getString(R.string.sole_trader)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Without a "model" argument setup stops here, so the presenter, list and confirm button
        // are never set up.
        val model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        this.model = model
        // Must run before initAdapter and initData, since both read presenter.model.
        initView(model)
        // Assigned before initAdapter, which sets this view's layout manager and adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)
        initAdapter()
        // Stored in the companion so the static onValidationPassed can reach it too.
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        initData()
        // Confirm only hides the keyboard and pops, so the rows stay in the model.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Set after initAdapter; the companion add and remove functions pass it to each new
        // adapter.
        fragmentActivity = requireActivity()
    }

    /**
     * Always consumes back; leaving happens only through the dialog's accept action.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * True gives full opacity and enables the button; false gives half opacity and disables it.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.alpha = if (isValid) {
            1F
        } else {
            0.5F
        }
        btnConfirm.isEnabled = isValid
    }

    /**
     * fragmentManager is nullable here, so when detached nothing is popped.
     */
    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }

    /**
     * The error type is not read; every error shows the same terms message, with an empty close
     * action.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {

            })
    }

    /**
     * Closing this message goes on to the dashboard.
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
            false)
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {

            })
    }

    /**
     * Accept empties the list and pops parentFragmentManager; cancel only dismisses the dialog and
     * stays here.
     */
    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Rows already entered are dropped; when the list is shown again, initAdapter will
                // seed one blank row.
                presenter.model.decLinkedEntities?.commercialCompany?.soleTrader = arrayListOf()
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
     * The presenter gets this model and this fragment as its view.
     */
    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("SOLE_TRADER")
    }

    /**
     * Each table entry whose header matches overwrites message_view, so with duplicates the last
     * match wins. For example "<ul><li>A</br><li>B" becomes "<br/>• A<br/>• B" before parsing.
     */
    private fun showInfoBtnText(header: String) {
        var isList = false
        // isList is true only when the table exists and has entries.
        presenter.model?.text?.typIccallOptDeclTbl?.let {
            isList = it.isNotEmpty()
        }
        if (isList) {
            presenter.model?.text?.typIccallOptDeclTbl!!.forEach {
                if (it != null) {
                    if (it.header == header) {
                        var text = it.text?.replace(Regex("</br>"), "")
                        text = text?.replace(Regex("<br/>"), "<br/>")
                        text = text?.replace(Regex("<li/>"), "")
                        text = text?.replace(Regex(("<li>")), "<br/>• ")
                        text = text?.replace(Regex(("<ul>")), "")
                        text = text?.replace(Regex(("<ul/>")), "")
                        requireView().findViewById<TextView>(R.id.message_view).text =
                            text?.let { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Same as the instance callback, but through the static button, for callers without a
         * fragment reference.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) {
                1F
            } else {
                0.5F
            }
            btnConfirm.isEnabled = isValid
        }

        /**
         * Appends a blank row, then rebuilds the adapter over the same list and rebinds it. With 2
         * rows the list grows to 3 and the insert is reported at index 2. If soleTrader is null
         * nothing is added, but the adapter is still rebuilt.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            val newObject = TypDecCompanyPartner()

            val value = TypCompanyShareholding()
            model.decLinkedEntities?.commercialCompany?.soleTrader?.add(value)

            adapter = SoleTraderAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.commercialCompany?.soleTrader,
                model,
                fragmentActivity
            )
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.commercialCompany?.soleTrader?.let {
                adapter.notifyItemInserted(it.lastIndex)
            }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // Keeps at least one row: with a single row nothing happens. The list must be
            // non-null, or the !! throws. With 3 rows the last is removed and notifyItemRemoved
            // gets 2, the new size, which is the old last index.
            if (model.decLinkedEntities?.commercialCompany?.soleTrader?.size!! > 1) {
                model.decLinkedEntities?.commercialCompany?.soleTrader?.removeLast()
                adapter = SoleTraderAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.commercialCompany?.soleTrader,
                    model,
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged();
                model.decLinkedEntities?.commercialCompany?.soleTrader?.let {
                    adapter.notifyItemRemoved(it.size)
                }
            }
        }

        /**
         * Same one-row minimum as clickRemoveButton; position must lie in 0 until size or the
         * indexed read throws.
         */
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.commercialCompany?.soleTrader?.size!! > 1) {
                model.decLinkedEntities?.commercialCompany?.soleTrader?.remove(model.decLinkedEntities?.commercialCompany?.soleTrader!![position])
                adapter = SoleTraderAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.commercialCompany?.soleTrader,
                    model,
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged();
                model.decLinkedEntities?.commercialCompany?.soleTrader?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        /**
         * Companion state is static, so it holds the fragment most recently set up by initAdapter
         * and onViewCreated.
         */
        lateinit var detailTableAdapter: SoleTraderAdapter.DetailTableAdapter

        lateinit var fragmentContext: Context
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var adapter: SoleTraderAdapter

        lateinit var btnConfirm: Button

        lateinit var fragmentActivity: FragmentActivity
    }

    /**
     * Seeds one blank row when the list exists but is empty, so the table never starts without
     * rows; a null list stays null.
     */
    fun initAdapter() {
        var empty = false
        presenter.model.decLinkedEntities?.commercialCompany?.let {
            // A null list gives size null, which is not 0, so it is not seeded.
            it.soleTrader.let { soleTrader ->
                if (soleTrader?.size == 0) {
                    empty = true
                }
            }
        }
        if (empty) {
            presenter.model.decLinkedEntities?.commercialCompany?.let {
                it.soleTrader.let { soleTrader ->
                    it.soleTrader?.add(TypCompanyShareholding())
                }
            }
        }
        // These two must be set before the companion functions build adapters from them.
        fragmentContext = requireContext()
        detailTableAdapter = this
        // The !! throws if the fragment has no context or activity; from onViewCreated both are
        // attached.
        adapter = context?.let {
            activity?.let { it1 ->
                SoleTraderAdapter(
                    it,
                    detailTableAdapter,
                    presenter.model.decLinkedEntities?.commercialCompany?.soleTrader,
                    presenter.model,
                    it1
                )
            }
        }!!
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter

    }
}
