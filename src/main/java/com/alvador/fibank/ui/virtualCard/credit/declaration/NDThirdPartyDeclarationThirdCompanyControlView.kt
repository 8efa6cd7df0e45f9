/*
 * Shows a declaration screen where the user lists the third companies under control, as
 * TypDecCompanyPartner rows kept in the parcelled model's decLinkedEntities.controlThirdCompany
 * list. onViewCreated reads the model, builds the presenter and fills the companion-object fields
 * (recycler view, adapter, confirm button, context, activity). The static add and remove handlers
 * use those fields to rebuild the adapter after each list change. Confirm simply pops the back
 * stack. Back press asks before leaving and, on accept, empties the list. Presenter callbacks show
 * their messages through ProgressDialogFragment.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration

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
import com.alvador.fibank.data.creditcards.TypDecCompanyPartner
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.ItemRadioButtonAdapter
import com.alvador.fibank.ui.adaptersInstantCards.ItemThreeTextfieldsAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDeclarationThirdCompanyControlView : FibFragment(), ItemThreeTextfieldsAdapter.DetailTableAdapter, NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener {
    /**
     * Comes from the "model" argument; if it is absent, onViewCreated returns early and every
     * other lateinit here stays unset.
     */
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    /**
     * These fields are shared by all instances and are filled during onViewCreated and
     * initAdapter. Calling any handler below before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var fragmentActivity: FragmentActivity
        lateinit var fragmentContext: Context
        lateinit var detailTableAdapter: ItemThreeTextfieldsAdapter.DetailTableAdapter
        lateinit var adapter: ItemThreeTextfieldsAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var btnConfirm: Button

        /**
         * Static twin of the instance onValidationPassed, so the button can be toggled without a
         * fragment reference; disabled means half alpha.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.isEnabled = isValid
            btnConfirm.alpha =
                if (isValid) 1.0f else 0.5f // Can be replaced by a selector for enabled and disabled states
        }

        /**
         * Appends one empty row. If decLinkedEntities or the list is null, nothing is added, but
         * the adapter is still rebuilt.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            TypDecCompanyPartner()
            model.decLinkedEntities?.controlThirdCompany?.add(TypDecCompanyPartner())

            // A new adapter is built over the same list and replaces the companion one, so later
            // handlers work on the newest adapter.
            adapter =
                ItemThreeTextfieldsAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.controlThirdCompany,
                    model,
                    fragmentActivity
                )

            optionsRecyclerView!!.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView!!.adapter = adapter

            adapter.notifyDataSetChanged()
            // After the full refresh it also notifies an insert at the last index; growing from 2
            // to 3 rows gives index 2.
            model.decLinkedEntities?.controlThirdCompany?.let { adapter.notifyItemInserted(it.lastIndex) }

        }

        /**
         * Drops the last row only when more than one exists, so the list never goes below one row.
         * The !! throws if decLinkedEntities or the list is null.
         */
        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            if (model.decLinkedEntities?.controlThirdCompany!!.size > 1) {
                model.decLinkedEntities?.controlThirdCompany?.removeLast()

                adapter = ItemThreeTextfieldsAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.controlThirdCompany,
                    model,
                    fragmentActivity
                )

                optionsRecyclerView!!.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView!!.adapter = adapter

                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.controlThirdCompany?.let { adapter.notifyItemInserted(it.lastIndex) }
            }
        }

        /**
         * Looks up the row at position and removes it by value. A position outside 0 until size
         * throws IndexOutOfBoundsException. The same one-row floor applies.
         */
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.controlThirdCompany!!.size > 1) {
                model.decLinkedEntities?.controlThirdCompany?.remove(model.decLinkedEntities?.controlThirdCompany!![position])

                adapter = ItemThreeTextfieldsAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.controlThirdCompany,
                    model,
                    fragmentActivity
                )

                // Unlike the two handlers above, safe calls are used here, though
                // optionsRecyclerView is a non-null lateinit.
                optionsRecyclerView?.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView?.adapter = adapter

                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.controlThirdCompany?.let { adapter.notifyItemInserted(it.lastIndex) }
            }
        }

    }

    override fun getTitle(): String {
        return getString(R.string.control_third_company_short_text)
    }

    /**
     * Always returns true, consuming the back press so the exit dialog decides whether the screen
     * closes.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.third_party_declaration_third_company_control,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = arguments?.getParcelable("model") ?: return
        initView(model)
        // Must be assigned before initAdapter, which attaches the adapter to this view.
        optionsRecyclerView = requireView().findViewById<RecyclerView>(R.id.optionsTableRecyclerView)!!
        initAdapter()
        // Set before initData, because checkIfItIsValid writes to btnConfirm.
        btnConfirm = requireView().findViewById<Button>(R.id.confirm_button)!!
        initData()

        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Set last, so the static handlers can only run once onViewCreated has finished.
        fragmentActivity = requireActivity()

    }

    /**
     * The presenter receives this fragment as its view and reports back through the callbacks
     * below.
     */
    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter =
            NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("THIRD_LEGAL_ENTITY")
        checkIfItIsValid()

    }

    /**
     * The state comes from ItemRadioButtonAdapter's static chosen_option, not from the rows on
     * this screen, and this file reads it only in initData.
     */
    private fun checkIfItIsValid() {
        val isValid: Boolean = ItemRadioButtonAdapter.chosen_option != ""
        if (isValid) {
            onValidationPassed(true)
        } else {
            onValidationPassed(false)
        }
    }

    /**
     * The error type is ignored; every error shows the same terms-not-accepted message.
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
     * Dismissing this message calls showDashboard instead of returning to the declaration.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { showDashboard() },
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
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * Instance implementation of the contract callback; same effect as the companion version.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.isEnabled = isValid
        btnConfirm.alpha =
            if (isValid) 1.0f else 0.5f // Can be replaced by a selector for enabled and disabled states
    }

    /**
     * Leaves the screen through the nullable fragmentManager, so nothing happens if it is null.
     */
    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }

    /**
     * Guarantees at least one empty row so there is always an entry to edit, and stores the
     * context and this into the companion for the static handlers.
     */
    fun initAdapter() {
        if (presenter.model.decLinkedEntities?.controlThirdCompany?.isEmpty() == true) {
            presenter.model.decLinkedEntities?.controlThirdCompany?.add(TypDecCompanyPartner())
        }
        fragmentContext = requireContext()
        detailTableAdapter = this

        // The trailing !! throws NullPointerException if the fragment has no context or activity
        // at this point.
        adapter = context?.let {
            activity?.let { it1 ->
                ItemThreeTextfieldsAdapter(
                    it,
                    this,
                    presenter.model.decLinkedEntities?.controlThirdCompany,
                    presenter.model,
                    it1
                )
            }
        }!!
        optionsRecyclerView?.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView?.adapter = adapter

    }

    /**
     * Scans the model's declaration table for entries whose header matches. Each match overwrites
     * the same three views, so the last match wins, and with no match the views keep their layout
     * defaults.
     */
    private fun showInfoBtnText(header: String) {
        val partners = presenter.model?.text?.typIccallOptDeclTbl
        partners?.forEach { optDeclTbl ->
            if (optDeclTbl?.header == header) {
                var info = optDeclTbl.text
                // The replacements rewrite list markup into line breaks and bullets:
                // "<ul><li>A<li>B<ul/>" becomes "<br/>• A<br/>• B".
                info = info?.replace("</br>".toRegex(), "")
                info = info?.replace("<br/>".toRegex(), "<br/>")
                info = info?.replace("<li/>".toRegex(), "")
                info = info?.replace("<li>".toRegex(), "<br/>\u2022 ")
                info = info?.replace("<ul>".toRegex(), "")
                info = info?.replace("<ul/>".toRegex(), "")
                // A null text renders as empty; legacy mode keeps the <br/> tags as line breaks.
                requireView().findViewById<TextView>(R.id.message_view).text =
                    HtmlCompat.fromHtml(info ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                requireView().findViewById<LinearLayout>(R.id.header_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.header_text).text = optDeclTbl.headerTranslate
            }
        }
    }

    /**
     * CancelAccept dialog. The first lambda runs on accept and the second, which only dismisses
     * the dialog, runs on cancel.
     */
    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // The list is replaced with an empty one, so the next initAdapter adds a fresh
                // empty row.
                presenter.model.decLinkedEntities?.controlThirdCompany = ArrayList()
                parentFragmentManager.popBackStack()
            },
            {
                ProgressDialogFragment.dismissLoadingProgress(
                    fragmentManager
                )
            },
            getString(R.string.cancel),
            false,
            true
        )
    }



}
