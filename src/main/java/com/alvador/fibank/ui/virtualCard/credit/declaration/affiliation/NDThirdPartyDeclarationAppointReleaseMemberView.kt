/*
 * Shows and edits a table of company entries held in the `rightsForAppRelMembers` list of the
 * model passed in under the "model" argument, with an explanatory text block above it.
 * `onViewCreated` reads the model and wraps it in a consents presenter. It then stores the
 * recycler view, confirm button, context and activity in companion fields, fills the table and
 * shows the matching info text. The companion functions are static entry points that take a model,
 * change its list in place and rebuild the adapter over that same list; they rely on those fields,
 * so they work only after `onViewCreated` and `initAdapter` have run. Back press asks for
 * confirmation, and accepting clears the list.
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

class NDThirdPartyDeclarationAppointReleaseMemberView : FibFragment(),
    TypDecExtendCompanyAdapter.DetailTableAdapter,
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView,
    BackPressedListener {

    /**
     * Built in `initView`; `initAdapter` and `showInfoBtnText` read the list and texts through
     * `presenter.model`, not through the `model` field.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel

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

        // With no parcel under "model" the method returns here, so no presenter, adapter, button
        // or click listener is set up.
        model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return

        initView(model)
        // Must be assigned before `initAdapter`, which sets this view's layout manager and
        // adapter.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)
        initAdapter()
        btnConfirm = requireView().findViewById(R.id.confirm_button)
        // Set after the table is built; it is only read later by the companion add and remove
        // functions when they rebuild the adapter.
        fragmentActivity = requireActivity()
        initData()

        // Confirming only hides the keyboard and pops the back stack; no presenter call is made
        // here.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }
    }

    override fun getTitle() = getString(R.string.right_to_appoint)

    /**
     * Passes this fragment as the presenter's view, so the presenter's callbacks arrive in the
     * overrides below.
     */
    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(
            model = model,
            view = this
        )
    }

    private fun initData() {

        // Selects the text entry whose header equals "RELEASE_MAJORITY".
        showInfoBtnText("RELEASE_MAJORITY")

    }

    /**
     * The error type is not inspected; every consent error shows the same fixed message with an
     * empty callback.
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
     * The callback passed here opens the dashboard.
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
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {}
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * A failed validation dims the button to half opacity and disables it; a passed one restores
     * full opacity.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.apply {
            alpha = if (isValid) {
                1.0f
            } else {
                0.5f
            }
            isEnabled = isValid
        }
    }

    /**
     * Same exit path as the confirm button.
     */
    override fun onNext() {
        hideSoftKeyboard()
        fragmentManager?.popBackStack()
    }

    /**
     * These fields are static, so they are shared by every instance, and the most recently created
     * view overwrites them.
     */
    companion object {

        lateinit var fragmentActivity: FragmentActivity
        lateinit var fragmentContext: Context
        /**
         * Holds the fragment itself, set in `initAdapter`, and is handed to every adapter built
         * here.
         */
        lateinit var detailTableAdapter: TypDecExtendCompanyAdapter.DetailTableAdapter

        lateinit var optionsRecyclerView: RecyclerView
        lateinit var adapter: TypDecExtendCompanyAdapter

        lateinit var btnConfirm: Button

        /**
         * Static copy of the instance `onValidationPassed`, acting on the button stored in
         * `btnConfirm`.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.apply {
                alpha = if (isValid) {
                    1.0f
                } else {
                    0.5f
                }
                isEnabled = isValid
            }
        }

        /**
         * Appends one blank entry and rebuilds the adapter over the same list. For example, a list
         * of 2 becomes 3 and `notifyItemInserted(2)` is sent. If any link in the chain is null,
         * nothing is added and the adapter gets a null list.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {

            model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.add(
                TypDecExtendCompany()
            )

            adapter = TypDecExtendCompanyAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers,
                model,
                "APPOINT_RELEASE",
                fragmentActivity
            )

            optionsRecyclerView.layoutManager =
                GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.apply {
                notifyDataSetChanged()
                model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.lastIndex?.let {
                    notifyItemInserted(
                        it
                    )
                }
            }

        }

        /**
         * Removes the last entry only while more than one remains; with a single entry nothing
         * changes. The `!!` throws if the list or any object leading to it is null.
         */
        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {

            val rightsForAppRelMembersSize = model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.size!!

            if (rightsForAppRelMembersSize > 1) {
                model.decLinkedEntities
                    ?.companyConnectivity
                    ?.rightsForAppRelMembers
                    ?.removeLast()

                // A new adapter is created instead of notifying the existing one of the removal.
                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers,
                    model,
                    "APPOINT_RELEASE",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager =
                    GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.apply {
                    notifyDataSetChanged()
                    model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.lastIndex?.let {
                        notifyItemInserted(
                            it
                        )
                    }
                }
            }
        }

        /**
         * `remove(element)` drops the first entry equal to the one at `position`. That is the
         * entry at `position` unless an earlier entry compares equal. A `position` outside
         * `0..size-1` throws.
         */
        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {

            val rightsForAppRelMembersSize = model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.size!!

            if (rightsForAppRelMembersSize > 1) {

                model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.remove(model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers!![position])

                adapter = TypDecExtendCompanyAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers,
                    model,
                    "APPOINT_RELEASE",
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager =
                    GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.apply {
                    notifyDataSetChanged()
                    model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.lastIndex?.let {
                        notifyItemInserted(
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Guarantees at least one row: an empty list gets one blank entry before the adapter is built.
     * A null list is left as it is.
     */
    fun initAdapter(){

        // An empty list still shows one blank row to fill in
        if (presenter.model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.size == 0){
            presenter.model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers?.add(
                TypDecExtendCompany()
            )
        }

        // The companion fields are filled before the adapter is created, because the adapter
        // receives `detailTableAdapter` and the later add and remove calls reuse these fields.
        fragmentContext = requireContext()
        detailTableAdapter = this
        if (context != null && activity != null) {
            adapter = TypDecExtendCompanyAdapter(
                requireContext(),
                detailTableAdapter,
                presenter.model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers,
                presenter.model,
                "APPOINT_RELEASE",
                requireActivity()
            )
        }

        optionsRecyclerView.layoutManager =
            GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
        // Tags in the selected text are rewritten so the legacy HTML parser renders list items as
        // bullet lines.
        adapter.apply { notifyDataSetChanged() }
    }

    /**
     * Checks every entry, so when several share the header, the last match's text and
     * `headerTranslate` are the ones displayed.
     */
    private fun showInfoBtnText(header: String) {

        val iccalloptList = presenter.model?.text?.typIccallOptDeclTbl
        if (iccalloptList?.isNotEmpty() == true) {
            iccalloptList.forEach { it ->
                if (it?.header == header) {
                    // List markup is turned into bullet lines
                    val description = it.text?.replace("</br>", "")
                        ?.replace("<br/>", "<br/>")
                        ?.replace("<li/>", "")
                        ?.replace("<li>", "<br/>\u2022 ")
                        ?.replace("<ul>", "")
                        ?.replace("<ul/>", "")
                    requireView().findViewById<TextView>(R.id.message_view).text =
                        description?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    // The header row is made visible only when a matching entry exists.
                    requireView().findViewById<LinearLayout>(R.id.header_layout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.header_text).text =
                        it.headerTranslate
                }
            }
        }
    }

    /**
     * Returns true so the back press is consumed here, and leaving happens only through the
     * dialog.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    private fun shouldExitDeclaration() {

        // The first callback discards all entries and pops the parent's back stack; the second
        // only dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Replaces the list with a new empty one instead of clearing it. A later
                // `initAdapter` on this model would therefore start again from one blank row.
                presenter.model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers = arrayListOf()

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
}
