/*
 * Shows an editable table of company entries kept in the model's
 * decLinkedEntities.companyConnectivity.decisiveInfluence list, with an info text and a confirm
 * button. When the view is created, it reads the parcelable "model" argument and builds a
 * presenter around it. It then fills the companion-object fields (recycler view, confirm button,
 * context, activity and row callback), so the companion functions can add rows, remove rows and
 * toggle the button without a fragment instance. Every add or remove changes the shared list
 * first, then puts a newly built adapter on the same recycler view. A back press asks whether to
 * leave, and leaving clears the list.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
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

class NDThirdPartyDeclarationDecisiveInfluenceView : FibFragment(),
    TypDecExtendCompanyAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener{
    /**
     * Created in initView from the same model object, so presenter.model and model refer to the
     * same data.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel

    /**
     * These lateinit fields are filled only during onViewCreated; calling any function below
     * before then throws UninitializedPropertyAccessException.
     */
    companion object{
        lateinit var detailTableAdapter: TypDecExtendCompanyAdapter.DetailTableAdapter
        lateinit var adapter: TypDecExtendCompanyAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var btnConfirm: Button
        lateinit var fragmentContext: Context
        lateinit var fragmentActivity: FragmentActivity

        /**
         * Dims the button to half opacity and disables it when invalid, matching the instance
         * override of the same name.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (!isValid) .5f else 1f
            btnConfirm.isEnabled = isValid
        }

        /**
         * Appends one empty entry. If any link in the chain is null, nothing is appended, but the
         * adapter is still rebuilt. Example: a list of 2 becomes 3, and notifyItemInserted
         * receives lastIndex 2.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {

            model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.add(TypDecExtendCompany())

            adapter = TypDecExtendCompanyAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.companyConnectivity?.decisiveInfluence,
                model,
                "DECISIVE_INFLUENCE",
                fragmentActivity
            )
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.lastIndex?.let {
                adapter.notifyItemInserted(
                    it
                )
            }
        }

        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // The !! throws a NullPointerException when decisiveInfluence is null, so this needs a
            // list to exist.
            val size = model.decLinkedEntities?.companyConnectivity?.decisiveInfluence!!.size

            // Keeps at least one row: with a size of 1 the call does nothing, which also guards
            // removeLast against an empty list.
            if(size > 1){
                model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.removeLast()

                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.decisiveInfluence,
                    model,
                    "DECISIVE_INFLUENCE",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.lastIndex?.let {
                    adapter.notifyItemInserted(
                        it
                    )
                }
            }
        }

        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            val size = model.decLinkedEntities?.companyConnectivity?.decisiveInfluence!!.size

            if(size > 1){
                // Looks up the entry at position and removes it by value; a position outside 0
                // until size throws IndexOutOfBoundsException.
                model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.remove(model.decLinkedEntities?.companyConnectivity?.decisiveInfluence!![position])

                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.decisiveInfluence,
                    model,
                    "DECISIVE_INFLUENCE",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.decisiveInfluence?.lastIndex?.let {
                    adapter.notifyItemInserted(
                        it
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // Without a "model" argument the method returns here, leaving the presenter, adapter and
        // companion fields unset.
        model = bundle?.getParcelable("model") ?: return
        initView(model)
        // Must come before initAdapter, which sets this recycler view's layout manager and
        // adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)

        initAdapter()
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        // initData reads text through the presenter, so initView has to run first.
        initData()
        // The companion add and remove functions pass this activity to the new adapter, so those
        // calls need this assignment to have run.
        fragmentActivity = requireActivity()
        // Confirming only closes the screen; the entries stay in the shared model.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
    }

    override fun getTitle(): String {
        return getString(R.string.decisive_influence)
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        // Returning true consumes the back press, so the screen closes only through the exit
        // dialog's callback.
        return true
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("DECISIVE_INFLUENCE")
    }

    /**
     * The error type is not used; every error shows the same terms-not-accepted message with an
     * empty callback.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
            null, getString(
                R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage, {
            }
        )
    }

    override fun onComplete(message: String) {
        // After the message is dismissed, the callback opens the dashboard.
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, { showDashboard() },
            false
        )
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage, {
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
        btnConfirm.alpha = if (!isValid) .5f else 1f
        btnConfirm.isEnabled = isValid
    }

    override fun onNext() {
        hideSoftKeyboard()
        // The fragment manager here can be null, in which case nothing is popped.
        val fragmentManager = fragmentManager
        fragmentManager?.popBackStack()
    }

    fun initAdapter() {

        // Start with one empty row so the table is never blank
        val list = presenter.model.decLinkedEntities?.companyConnectivity?.decisiveInfluence
        if(list != null && list.size == 0) {
            list.add(TypDecExtendCompany())
        }

        // Stores the context and this fragment as the row callback in the companion, so later
        // static rebuilds reuse them.
        fragmentContext = requireContext()
        detailTableAdapter = this
        // The !! operators throw if the fragment is not attached when this runs.
        adapter = TypDecExtendCompanyAdapter(
            context!!,
            detailTableAdapter,
            presenter.model.decLinkedEntities?.companyConnectivity?.decisiveInfluence,
            presenter.model,
            "DECISIVE_INFLUENCE",
            activity!!
        )
        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }

    private fun showInfoBtnText(header: String) {
        // Searches the model's text table for entries whose header equals the given header, for
        // example "DECISIVE_INFLUENCE".
        val iccallOptDeclTbl = presenter.model?.text?.typIccallOptDeclTbl
        iccallOptDeclTbl?.let {
            for (iccallOptDeclTb in it) {
                iccallOptDeclTb?.let {
                    // Each matching entry overwrites the message view, so the last match in the
                    // table is what is shown.
                    if (iccallOptDeclTb.header.equals(header)) {
                        var text = iccallOptDeclTb.text
                        // Converts list markup into plain bullet lines. For example,
                        // "<ul><li>A<li/><li>B<li/><ul/>" becomes "\n• A\n• B". Only these
                        // exact tag spellings are changed.
                        text = text?.replace("</br>".toRegex(), "")
                        // Unlike the "</br>" removed in the step above, "<br/>" becomes a line
                        // break. The patterns contain no regex metacharacters, so they match as
                        // literal text.
                        text = text?.replace("<br/>".toRegex(), "\n")
                        text = text?.replace("<li/>".toRegex(), "")
                        text = text?.replace("<li>".toRegex(), "\n• ")
                        text = text?.replace("<ul>".toRegex(), "")
                        text = text?.replace("<ul/>".toRegex(), "")
                        (requireView().findViewById<View>(R.id.message_view) as TextView).text = text
                    }
                }
            }
        }
    }

    private fun shouldExitDeclaration() {
        // Shows a cancel/accept dialog that is built with two callbacks: one clears the entries
        // and closes the screen, the other only dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
            null, getString(
                R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Replaces the list with a new empty one, so the next initAdapter adds a single
                // blank row again.
                presenter.model.decLinkedEntities?.companyConnectivity?.decisiveInfluence = arrayListOf()
                // Uses parentFragmentManager, while the confirm button pops through
                // provideFragmentManager.
                parentFragmentManager.popBackStack()
            },
            {
                ProgressDialogFragment.dismissLoadingProgress(getFragmentManager())
            },
            getString(R.string.cancel),
            false,
            true
        )
    }
}
