/*
 * Shows a summary screen that groups a declaration's company connections into six tappable rows,
 * each with a count badge, and opens a detail screen for the row the user picks. The model arrives
 * in the fragment arguments under "model" and is wrapped by a consents presenter. Every later read
 * goes through presenter.model, and every forward navigation passes that object on under the same
 * key. onViewCreated must build the presenter before wiring clicks or loading text. onStart
 * recounts all badges each time the screen becomes visible again.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.mainScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationAppointReleaseMemberView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationDecisiveInfluenceView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationKeyTransactionsView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationMajorityControlView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationMembersView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationStrategyAuthorityView
import com.alvador.fibank.ui.virtualCard.credit.summary.NDVirtualCardPreview

/**
 * Implements the consents view contract so the presenter can report errors, completion and
 * validation state back to this screen.
 */
class NDThirdPartyDeclarationAffiliationCompanies : FibFragment(),
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView {

    /**
     * Filled only from the "model" argument; after initView the code uses presenter.model instead
     * of this field.
     */
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    /**
     * Created in initView from the model; bindView, initData, onNext and all count methods depend
     * on it being set.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.third_party_declaration_company_connectivity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no parcelable is stored under "model", the method returns here and none of the
        // following setup runs.
        model = arguments?.getParcelable("model") ?: return
        // The order matters: initView creates the presenter, which bindView's click handlers and
        // initData's text lookup both read.
        initView(model)
        bindView()
        initData()
    }

    override fun getTitle(): String {
        return getString(R.string.company_connectivity)
    }

    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        // The counts are refreshed on every start, not once, so after back navigation from a
        // detail screen the badges reflect what presenter.model holds at that moment. Each count
        // method asserts its list non-null with !!, so all six lists must exist in the model.
        countHowManyMembers()
        countHowManyRightsForAppRelMembers()
        countHowManyMajorityVotes()
        countHowManyDecisiveInfluence()
        countHowManyStrategyAuthority()
        countHowManyKeyTransactionsRights()
    }

    // ---------------------------------------------------------------------------------------------
    // View Contract
    // ---------------------------------------------------------------------------------------------

    override fun onErrorFunction(message: String) {
        // Shows the presenter's message as a user-message dialog; the dismissal callback is empty,
        // so the user stays on this screen.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {
            //Nothing to do here
        }
    }

    override fun provideFragmentManager(): FragmentManager {
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * The error type is not inspected; every consents error shows the same fixed string resource.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, getString(R.string.terms_not_accepted_message), ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {
            //Nothing to do here
        }
    }

    /**
     * Unlike the two error dialogs, closing this one runs showDashboard and leaves this screen.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager, null, message, ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                showDashboard()
            }, false
        )
    }

    override fun onValidationPassed(isValid: Boolean) {
        // The alpha and isEnabled always change together, so a disabled button is dimmed to half
        // opacity and an enabled one is shown at full opacity.
        requireView().findViewById<Button>(R.id.confirm_button).alpha = if (isValid) 1.0f else 0.5f
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled = isValid
    }

    // ---------------------------------------------------------------------------------------------
    // Init functions
    // ---------------------------------------------------------------------------------------------

    private fun initData() {
        // The "CON_ORGANISATION" key selects which entry of the model's text table fills the
        // affiliation message.
        showInfoText("CON_ORGANISATION")
    }

    /**
     * Passes only when both the family member name and the Egn are non-null; empty strings still
     * pass because only null is checked.
     */
    private fun checkIfItIsValid() {

        if (presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberName == null ||
            presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberEgn == null
        ) {
            onValidationPassed(false)
        } else {
            onValidationPassed(true)
        }
    }

    /**
     * Hands presenter.model to the preview screen under the "model" key, the same key this
     * fragment reads its own model from.
     */
    override fun onNext() {

        hideSoftKeyboard()

        val fragment = NDVirtualCardPreview()
        val bundle = Bundle().apply {
            putParcelable("model", presenter.model)
        }
        fragment.arguments = bundle
        switchContentListener.switchContent(fragment, true, NDVirtualCardPreview::class.java.name)

    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun bindView() {
        // The confirm button here only pops the back stack. The second findViewById returns the
        // same button, because a view's own id matches first.
        requireView().findViewById<Button>(R.id.confirm_button).findViewById<Button>(R.id.confirm_button)
            .setOnClickListener {
                parentFragmentManager.popBackStack()
            }

        // Rows 1 to 6 map to badges count_container_1 to 6 filled in onStart: members, majority
        // votes, appoint/release rights, decisive influence, strategy authority, key transactions.
        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_1).setOnClickListener {
            // The keyboard is hidden before each screen switch so it does not stay open over the
            // next fragment.
            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationMembersView()
            // Each detail screen receives the current presenter.model under "model", matching how
            // this fragment reads its own arguments.
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationMembersView::class.java.name
            )

        }

        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_2).setOnClickListener {
            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationMajorityControlView()
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationMajorityControlView::class.java.name
            )

        }

        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_3).setOnClickListener {
            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationAppointReleaseMemberView()
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationAppointReleaseMemberView::class.java.name
            )
        }

        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_4).setOnClickListener {

            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationDecisiveInfluenceView()
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationDecisiveInfluenceView::class.java.name
            )

        }

        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_5).setOnClickListener {

            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationStrategyAuthorityView()
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationStrategyAuthorityView::class.java.name
            )

        }

        requireView().findViewById<RelativeLayout>(R.id.main_affiliation_container_6).setOnClickListener {

            hideSoftKeyboard()
            val fragment = NDThirdPartyDeclarationKeyTransactionsView()
            val bundle = Bundle().apply {
                putParcelable("model", presenter.model)
            }
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDeclarationKeyTransactionsView::class.java.name
            )

        }

    }

    /**
     * Scans the model's text table for entries whose header equals the given key. If several
     * entries match, each one overwrites the TextView, so the last match wins. A null table, an
     * empty table or no match leaves the view unchanged.
     */
    private fun showInfoText(header: String) {


        presenter.model.text?.typIccallOptDeclTbl?.let { textList ->

            if (textList.isNotEmpty()) {

                textList.forEach {

                    if (it?.header == header) {

                        // The replacements run in order and turn list markup into breaks and
                        // bullets before HTML parsing. For example "<ul><li>A<li>B" becomes
                        // "<br/>• A<br/>• B". "</br>" is removed, and "<br/>" is replaced with
                        // itself.
                        val modifiedString = it!!.text?.replace(Regex("</br>"), "")
                            ?.replace(Regex("<br/>"), "<br/>")
                            ?.replace(Regex("<li/>"), "")
                            ?.replace(Regex("<li>"), "<br/>\u2022 ")
                            ?.replace(Regex("<ul>"), "")
                            ?.replace(Regex("<ul/>"), "")

                        // The text is parsed in legacy HTML mode; a null entry text sets the
                        // view's text to null.
                        requireView().findViewById<TextView>(R.id.affiliation_message).text =
                            modifiedString?.let { html -> HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY) }

                    }

                }

            }


        }

    }

    /**
     * A count of zero sets the badge to GONE, so it takes no layout space; any other value, such
     * as 3, is shown as the text "3".
     */
    private fun showCount(containerID: Int, count: Int) {

        val countView = requireView().findViewById<TextView>(containerID)

        if (count != 0) {
            countView.text = count.toString()
            countView.visibility = View.VISIBLE
        } else {
            countView.visibility = View.GONE
        }

    }

    /**
     * Counts entries whose fullName is neither null nor empty; names ["Ann", "", null] give 1. The
     * empty-list branch yields the same 0 that count would. The !! throws if decLinkedEntities,
     * companyConnectivity or the list itself is null.
     */
    private fun countHowManyMembers() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_1, countOfMembers)

        } else {
            showCount(R.id.count_container_1, 0)
        }

    }

    /**
     * Applies the same fullName rule to the majority-votes list and fills badge 2, which belongs
     * to the second row.
     */
    private fun countHowManyMajorityVotes() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.controlMajorityVotes!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_2, countOfMembers)

        } else {
            showCount(R.id.count_container_2, 0)
        }

    }

    /**
     * Fills badge 3 from rightsForAppRelMembers; onStart calls this second, but the order does not
     * matter because each method writes only its own badge.
     */
    private fun countHowManyRightsForAppRelMembers() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.rightsForAppRelMembers!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_3, countOfMembers)

        } else {
            showCount(R.id.count_container_3, 0)
        }

    }

    /**
     * Fills badge 4 from the decisive-influence list using the same non-empty fullName count.
     */
    private fun countHowManyDecisiveInfluence() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.decisiveInfluence!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_4, countOfMembers)

        } else {
            showCount(R.id.count_container_4, 0)
        }

    }

    /**
     * Fills badge 5 from the strategy-authority list; entries with a blank or missing name are not
     * counted.
     */
    private fun countHowManyStrategyAuthority() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.strategyAuthority!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_5, countOfMembers)

        } else {
            showCount(R.id.count_container_5, 0)
        }

    }

    /**
     * Fills badge 6 from keyTransactionsRights; like the others, it throws if the list is null
     * instead of showing 0.
     */
    private fun countHowManyKeyTransactionsRights() {

        val members =
            presenter.model.decLinkedEntities?.companyConnectivity?.keyTransactionsRights!!

        if (members.isNotEmpty()) {

            val countOfMembers = members.count { it.fullName != "" && it.fullName != null }

            showCount(R.id.count_container_6, countOfMembers)

        } else {
            showCount(R.id.count_container_6, 0)
        }

    }

}
