/*
 * Shows an editable table of majority-control company entries taken from the parcelled model and
 * keeps that list in step as rows are added or removed. onViewCreated reads the model and builds
 * the presenter. initAdapter then seeds an empty row and stores the context, listener and adapter
 * in companion fields, which the static click handlers later use to rebuild the adapter over the
 * same list. The confirm button and onNext pop the back stack with the entries left in the model,
 * while a back press asks for confirmation and clears the list before leaving. The companion
 * fields must be set by onViewCreated before any companion handler runs.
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
import com.alvador.fibank.data.creditcards.TypDecExtendCompany
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.TypDecExtendCompanyAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

/**
 * Serves three roles: the adapter's row-event listener, the consents view the presenter reports
 * to, and a back-press handler that intercepts leaving the screen.
 */
class NDThirdPartyDeclarationMajorityControlView: FibFragment() , TypDecExtendCompanyAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView,BackPressedListener{


    /**
     * Filled from the "model" argument in onViewCreated; if that argument is missing, setup stops
     * and this stays uninitialised.
     */
    private lateinit var model: NDVirtualCardAndChangeLimitModel

    /**
     * Built from the model in initView; the rest of the screen reads and edits the list through
     * presenter.model.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    /**
     * Kept at class level so the adapter's callbacks can reach the current table without a
     * fragment reference; each field is overwritten by the latest onViewCreated.
     */
    companion object{
        lateinit var adapter: TypDecExtendCompanyAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var btnConfirm: Button
        lateinit var detailTableAdapter: TypDecExtendCompanyAdapter.DetailTableAdapter
        lateinit var fragmentContext: Context
        lateinit var fragmentActivity: FragmentActivity

        /**
         * When isValid is false the confirm button is dimmed to half opacity and disabled; true
         * restores full opacity and enables it.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (!isValid) 0.5f else 1f
            btnConfirm.isEnabled = isValid
        }

        /**
         * Appends a blank TypDecExtendCompany, then replaces both the adapter and a one-column
         * grid layout manager over the same list, so every row rebinds. If any link in the model
         * chain is null, nothing is added, but the adapter is still rebuilt.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.add(TypDecExtendCompany())
            adapter = TypDecExtendCompanyAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes,
                model,
                "MAJORITY_CONTROL",
                fragmentActivity
            )
            optionsRecyclerView.layoutManager =
                GridLayoutManager(
                    fragmentContext,
                    1
                )
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            // Reports the new last index; for example, a list grown from 2 to 3 entries reports
            // position 2.
            model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.lastIndex?.let {
                adapter.notifyItemInserted(
                    it
                )
            }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // Keeps at least one row, so with a single entry nothing happens; the !! throws if the
            // list or any parent in the chain is null.
            if (model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.size!! > 1){
                // Drops the tail entry, so 3 rows become 2, then rebuilds the adapter the same way
                // clickButtonAdd does.
                model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.removeLast()
                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes,
                    model,
                    "MAJORITY_CONTROL",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager =
                    GridLayoutManager(
                        fragmentContext,
                        1
                    )
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.lastIndex?.let {
                    adapter.notifyItemInserted(
                        it
                    )
                }

            }
        }

        /**
         * Removes the entry at the given position rather than the tail, with the same one-row
         * minimum and adapter rebuild as clickRemoveButton.
         */
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.size!! > 1){
                // Looks up the element at position and removes the first entry equal to it;
                // position must lie within 0..lastIndex or the indexing throws.
                model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.
                remove(model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes!![position])
                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes,
                    model,
                    "MAJORITY_CONTROL",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager =
                    GridLayoutManager(
                        fragmentContext,
                        1
                    )
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.lastIndex?.let {
                    adapter.notifyItemInserted(
                        it
                    )
                }

            }
        }
    }

    override fun getTitle() = getString(R.string.control)
    /**
     * Always consumes the back press and hands it to the exit confirmation instead of popping
     * directly.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "model" argument the method returns here, leaving the presenter, table and
        // button unset.
        model = arguments?.getParcelable("model") ?:return
        initView(model)
        // The RecyclerView must be found before initAdapter, which attaches the layout manager and
        // adapter to it.
        optionsRecyclerView=requireView().findViewById(R.id.optionsTableRecyclerView)
        initAdapter()
        // The button is looked up after initAdapter, so a validation callback fired during adapter
        // setup would find btnConfirm unassigned.
        btnConfirm=requireView().findViewById(R.id.confirm_button)
        initData()
        btnConfirm.setOnClickListener{
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
        // Set last, so the companion handlers that pass fragmentActivity can only run once this
        // setup has finished.
        fragmentActivity=requireActivity()
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("CTRL_OF_VOTES")
    }

    /**
     * Shows a cancel/accept dialog: accepting replaces the list with an empty one and pops the
     * parent back stack, while cancelling only dismisses the dialog.
     */
    private fun shouldExitDeclaration() {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Leaving discards the entered majority-control entries
                presenter.model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes = ArrayList()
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

    /**
     * The error type is ignored; a fixed message is shown with an empty dismissal callback.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
        {
        }
    }

    /**
     * Once the message is acknowledged, the user is sent to the dashboard.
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
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
        {
        }
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * Writes to the shared btnConfirm, so it has the same effect as the companion
     * onValidationPassed.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.alpha = if (!isValid) 0.5f else 1f
        btnConfirm.isEnabled = isValid
    }

    /**
     * Leaves the screen with the entries kept in the model, unlike the back press, which clears
     * them.
     */
    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }

    /**
     * Must run after presenter and optionsRecyclerView are set, since it reads the list through
     * presenter.model and attaches to the view.
     */
    fun initAdapter(){
        // Start with one empty entry so the table shows a row to fill in
        if (presenter.model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.size == 0) {
            presenter.model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes?.add(TypDecExtendCompany())
        }
        // These companion fields let the static click handlers rebuild the adapter later with the
        // same context and listener.
        fragmentContext=requireContext()
        detailTableAdapter=this
        // The !! throws if the fragment is not attached to a context.
        adapter =
            context?.let {
                TypDecExtendCompanyAdapter(
                    it,
                    this,
                    presenter.model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes,
                    presenter.model,
                    "MAJORITY_CONTROL", requireActivity()
                )
            }!!
        optionsRecyclerView.layoutManager =
            GridLayoutManager(
                context,
                1
            )
        optionsRecyclerView.adapter = adapter
    }

    /**
     * Finds each table entry whose header matches, converts its list markup into line breaks and
     * bullets, and shows it as HTML beside the translated header. If several entries match, the
     * last one wins.
     */
    private fun showInfoBtnText(header: String) {
        if (presenter.model.text != null && presenter.model.text?.typIccallOptDeclTbl != null &&
            presenter.model.text?.typIccallOptDeclTbl!!.isNotEmpty()
        ) {
            for (text in presenter.model.text?.typIccallOptDeclTbl!!) {
                if (text != null && text.header == header) {
                    // For example, "<ul><li>A</li><li>B</li></ul>" becomes "<br/>• A<br/>• B",
                    // which renders as two bulleted lines.
                    val str = text.text?.replace("</br>".toRegex(), "")?.replace("<br/>".toRegex(), "<br/>")
                        ?.replace("<li/>".toRegex(), "")?.replace("<li>".toRegex(), "<br/>" + "\u2022 ")
                        ?.replace("<ul>".toRegex(), "")?.replace("<ul/>".toRegex(), "")
                        ?.replace("</li>".toRegex(), "")?.replace("</ul>".toRegex(), "")
                    // A null text makes the whole chain yield null, leaving the message view
                    // empty.
                    requireView().findViewById<TextView>(R.id.message_view).text =
                        str?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    requireView().findViewById<LinearLayout>(R.id.header_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.header_text).text =
                        text.headerTranslate
                }
            }
        }
    }
}
