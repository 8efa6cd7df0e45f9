/*
 * Drives the main screen of a third-party declaration step. It reads a parcelable model from the
 * "model" argument, wraps it in a consents presenter, and from then on reads and writes only
 * presenter.model. Five tappable rows each open a sub-screen that gets that model under the
 * "model" key; the fifth row first downloads a questionnaire. On every onStart the screen recounts
 * the filled-in entries of each section and shows them as badges. The confirm button is enabled
 * only while the model's informPhysicalFaces flag is set, confirming goes through the presenter to
 * the preview screen, and going back clears that flag and the matching declaration box.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.mainScreen

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.DownloadQuestionnaire
import com.alvador.fibank.rest.request.ebank.QuestionnaireResponseModel
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter
import com.alvador.fibank.ui.virtualCard.credit.declaration.NDThirdPartyDeclarationThirdCompanyControlView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.mainScreen.NDThirdPartyDeclarationAffiliationCompanies
import com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.NDThirdPartyDeclarationCommercialCompanyView
import com.alvador.fibank.ui.virtualCard.credit.declaration.fibankConnectivity.NDThirdPartyFibankConnectivityView
import com.alvador.fibank.ui.virtualCard.credit.declaration.obligedPersonas.NDThirdPartyDeclarationObligedPersonasView
import com.alvador.fibank.ui.virtualCard.credit.summary.NDVirtualCardPreview
import com.alvador.fibank.ui.widget.ConsentAgreement
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.AbstractTextWatcher
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Serves as the view of the consents contract, so the presenter calls back into onNext, onError,
 * onErrorFunction, onComplete and the provide methods, and also as a back-press listener.
 */
class NDThirdPartyDeclarationMainView : FibFragment(), NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView,
    BackPressedListener {

    /**
     * Used only to build the presenter; after onViewCreated every read and write goes through
     * presenter.model instead.
     */
    private var model: NDVirtualCardAndChangeLimitModel? = null
    /**
     * Assigned in initView; because the property is lateinit, reading presenter before
     * onViewCreated has reached that call throws.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.third_party_declaration_main_screen, container, false)
    }

    override fun getTitle(): String {
        return getString(R.string.declaration_title_without_connectivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the "model" argument is absent the method returns here, so the presenter, listeners
        // and toolbar are not set up.
        model = arguments?.getParcelable<NDVirtualCardAndChangeLimitModel>("model") ?: return
        // initView must run first because both following calls read presenter.model. The fields
        // are prefilled before bindView attaches its text watchers, so the prefill does not run
        // those watchers.
        initView(model!!)
        checkWhetherTheNameOrEgnIsNull()
        bindView()

        setupToolbar()
    }

    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
        setMenuVisibility(true)
        // Badges and button state are recomputed from presenter.model each time the fragment
        // starts, including when it comes back to the front after a sub-screen, so they show the
        // model as it is at that moment.
        countHowManyObligedPersonas()
        countHowManyCompanyConnectivity()
        countHowManyControlCompany()
        countHowManyCommercialCompany()
        countHowManyFibankConnectivity()
        checkIfItIsValid()
    }

    /**
     * Remembers which names field instance already carries a KeywordValidator.
     */
    private var validatedNamesField: FloatLabelEditTextNew? = null

    override fun onResume() {
        super.onResume()
        val namesField = requireView().findViewById<FloatLabelEditTextNew>(R.id.names)
        // Comparing by identity attaches the validator once per view hierarchy. Repeated onResume
        // calls on the same view skip it, while a recreated view yields a new field that gets its
        // own validator. The names field then has two watchers: the one from bindView that writes
        // the model and this validator.
        if (namesField !== validatedNamesField) {
            validatedNamesField = namesField
            namesField.addTextChangedListener(KeywordValidator(namesField))
        }
    }

    /**
     * The error type is not used; every error shows the same terms-not-accepted message.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) { }
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage
        ) { }
    }

    /**
     * Unlike the other dialogs here, this one is given showDashboard as its callback.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { showDashboard() }, false
        )
    }

    private fun validationPassed(state: Boolean) {
        // False dims the button to 0.5 alpha and disables it; true restores full opacity and
        // enables it.
        requireView().findViewById<Button>(R.id.confirm_button).alpha = if (!state) 0.5f else 1.0f
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled = state
    }

    private fun checkIfItIsValid() {
        // Maps the informPhysicalFaces flag onto both the button and declCheckBox2 as "Y" or "N",
        // so the two agree after this runs; e.g. a false flag gives a disabled button and "N".
        if (presenter.model.informPhysicalFaces) {
            validationPassed(true)
            presenter.model.typLinkedEntities.declCheckBox2 = "Y"
        } else {
            validationPassed(false)
            presenter.model.typLinkedEntities.declCheckBox2 = "N"
        }
    }

    override fun onNext() {
        hideSoftKeyboard()
        val screen = NDVirtualCardPreview()
        val args = Bundle()
        // Passes presenter.model on under the same "model" key this screen reads, so the preview
        // works on the state collected here.
        args.putParcelable("model", presenter.model)
        screen.arguments = args
        switchContentListener.switchContent(screen, true, NDVirtualCardPreview::class.java.name)
    }

    override fun provideFragmentManager(): FragmentManager {
        // requireFragmentManager and requireActivity throw if the fragment is not attached, so
        // these hold only while it is.
        return requireFragmentManager()
    }

    override fun provideActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun onValidationPassed(passed: Boolean) {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.virtual_card_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        // The info menu item shows, in a dialog, the declaration text whose header equals the
        // given key.
        if (menuItem.itemId == R.id.info_btn) {
            hideSoftKeyboard()
            showInfoBtnText("DECLRATE_CON_DESS")
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        // Binds the presenter to this fragment as its view and to the model read from the
        // arguments.
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }


    private fun bindView() {

        // With the "CHECK_BOX" key, showInfoBtnText fills the consent check box label instead of
        // opening a dialog.
        showInfoBtnText("CHECK_BOX")

        // The confirm button starts dimmed and disabled; only checkIfItIsValid, run from onStart
        // and after each consent change, can enable it.
        requireView().findViewById<Button>(R.id.confirm_button).findViewById<Button>(R.id.confirm_button).alpha = 0.5f
        requireView().findViewById<Button>(R.id.confirm_button).findViewById<Button>(R.id.confirm_button).isEnabled =
            false
        requireView().findViewById<Button>(R.id.confirm_button).findViewById<Button>(R.id.confirm_button)
            .setOnClickListener {
                // The click is routed through the presenter rather than calling onNext directly.
                presenter.onNext()
            }

        requireView().findViewById<ImageView>(R.id.info_button).setOnClickListener {
            hideSoftKeyboard()
            // The small info icon shows its own header's text in a dialog, after hiding the
            // keyboard.
            showInfoBtnText("TD.ABSENCE_OF_MARRIAGE")
        }

        requireView().findViewById<FloatLabelEditTextNew>(R.id.names).addTextChangedListener(object :
            AbstractTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                // An emptied field stores null rather than an empty string, so "cleared" and
                // "never entered" look the same in the model. If decLinkedEntities or familyMember
                // is null, the safe calls skip the write and the text exists only in the view.
                val isEmpty = s.toString().isEmpty()
                if (isEmpty) {
                    presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberName = null
                } else {
                    presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberName = s.toString()
                }
            }
        })
        requireView().findViewById<FloatLabelEditTextNew>(R.id.egn).addTextChangedListener(object :
            AbstractTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                // Same rule for the EGN field: empty text becomes null, anything else is stored as
                // typed.
                val isEmpty = s.toString().isEmpty()
                if (isEmpty) {
                    presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberEgn = null
                } else {
                    presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberEgn = s.toString()
                }
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.main_third_party_declaration_1).setOnClickListener {
            // Rows 1 to 4 follow one pattern: hide the keyboard, pass presenter.model under
            // "model", then switch to the sub-screen with its class name as the tag.
            hideSoftKeyboard()
            val screen = NDThirdPartyDeclarationObligedPersonasView()
            val args = Bundle()
            args.putParcelable("model", presenter.model)
            screen.arguments = args
            switchContentListener.switchContent(
                screen,
                true,
                NDThirdPartyDeclarationObligedPersonasView::class.java.name
            )
        }

        requireView().findViewById<RelativeLayout>(R.id.main_third_party_declaration_2).setOnClickListener {
            hideSoftKeyboard()
            val screen = NDThirdPartyDeclarationAffiliationCompanies()
            val args = Bundle()
            args.putParcelable("model", presenter.model)
            screen.arguments = args
            switchContentListener.switchContent(
                screen,
                true,
                NDThirdPartyDeclarationAffiliationCompanies::class.java.name
            )
        }
        requireView().findViewById<RelativeLayout>(R.id.main_third_party_declaration_3).setOnClickListener {
            hideSoftKeyboard()
            val screen = NDThirdPartyDeclarationThirdCompanyControlView()
            val args = Bundle()
            args.putParcelable("model", presenter.model)
            screen.arguments = args
            switchContentListener.switchContent(
                screen,
                true,
                NDThirdPartyDeclarationThirdCompanyControlView::class.java.name
            )
        }

        requireView().findViewById<RelativeLayout>(R.id.main_third_party_declaration_4).setOnClickListener {
            hideSoftKeyboard()
            val screen = NDThirdPartyDeclarationCommercialCompanyView()
            val args = Bundle()
            args.putParcelable("model", presenter.model)
            screen.arguments = args
            switchContentListener.switchContent(
                screen,
                true,
                NDThirdPartyDeclarationCommercialCompanyView::class.java.name
            )
        }

        requireView().findViewById<RelativeLayout>(R.id.main_third_party_declaration_5).setOnClickListener {
            // Row 5 needs server data first: a progress dialog is shown, then the questionnaire
            // request runs, and DownloadQuestionnaireListener opens the sub-screen only on
            // success.
            val listener = DownloadQuestionnaireListener(activity)
            listener.showProgressDialog()
            RestManager.execute(DownloadQuestionnaire("ICCALL_FIB_CONN"), listener)

        }

        val consentAgreement = requireView().findViewById<ConsentAgreement>(R.id.declaration_consent)
        // The check box starts from the model's informPhysicalFaces flag. After each
        // presenter.acceptTerm(12) call, checkIfItIsValid runs again, so the button and
        // declCheckBox2 follow whatever the flag holds then.
        consentAgreement.setupView(presenter.model.informPhysicalFaces) {
            presenter.acceptTerm(12)
            checkIfItIsValid()
        }

    }


    private fun countHowManyObligedPersonas() {

        // Counts obliged persons whose personNames is non-empty; e.g. entries with names "A", ""
        // and null give 1. A count of 0 hides the badge instead of showing "0".
        var countHowManyFields = 0
        val typObligedPersonas = presenter.model.decLinkedEntities?.obligatedPersonas
        if (!typObligedPersonas.isNullOrEmpty()) {
            for (i in typObligedPersonas!!.indices) {
                if (!typObligedPersonas[i].personNames.isNullOrEmpty()) {
                    countHowManyFields++
                }
            }
        }

        if (countHowManyFields != 0) {
            requireView().findViewById<TextView>(R.id.count_container_1).text = countHowManyFields.toString()
            requireView().findViewById<TextView>(R.id.count_container_1).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.count_container_1).visibility = View.GONE
        }

    }

    private fun countHowManyCompanyConnectivity() {

        // Sums every entry with a non-empty fullName across the six lists of the company
        // connectivity section; a null section or list adds nothing. E.g. decisiveInfluence with
        // one named and one blank entry, plus strategyAuthority with one named entry, gives a
        // badge of 2.
        var totalCount = 0
        val typDecCompanyConnectivity = presenter.model.decLinkedEntities?.companyConnectivity

        val decisiveInfluence = typDecCompanyConnectivity?.decisiveInfluence
        if (!decisiveInfluence.isNullOrEmpty()) {
            for (i in decisiveInfluence!!.indices) {
                if (!decisiveInfluence[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val controlMajorityVotes = typDecCompanyConnectivity?.controlMajorityVotes
        if (!controlMajorityVotes.isNullOrEmpty()) {
            for (i in controlMajorityVotes!!.indices) {
                if (!controlMajorityVotes[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val keyTransactionsRights = typDecCompanyConnectivity?.keyTransactionsRights
        if (!keyTransactionsRights.isNullOrEmpty()) {
            for (i in keyTransactionsRights!!.indices) {
                if (!keyTransactionsRights[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val strategyAuthority = typDecCompanyConnectivity?.strategyAuthority
        if (!strategyAuthority.isNullOrEmpty()) {
            for (i in strategyAuthority!!.indices) {
                if (!strategyAuthority[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val memberOfManegementBoard = typDecCompanyConnectivity?.memberOfManegementBoard
        if (!memberOfManegementBoard.isNullOrEmpty()) {
            for (i in memberOfManegementBoard!!.indices) {
                if (!memberOfManegementBoard[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val rightsForAppRelMembers = typDecCompanyConnectivity?.rightsForAppRelMembers
        if (!rightsForAppRelMembers.isNullOrEmpty()) {
            for (i in rightsForAppRelMembers!!.indices) {
                if (!rightsForAppRelMembers[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        if (totalCount != 0) {
            requireView().findViewById<TextView>(R.id.count_container_2).text = totalCount.toString()
            requireView().findViewById<TextView>(R.id.count_container_2).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.count_container_2).visibility = View.GONE
        }
    }

    private fun countHowManyControlCompany() {

        // Same counting rule applied to the single controlThirdCompany list, shown in the third
        // badge.
        var totalCount = 0
        val controlThirdCompany = presenter.model.decLinkedEntities?.controlThirdCompany

        if (!controlThirdCompany.isNullOrEmpty()) {
            for (i in controlThirdCompany!!.indices) {
                if (!controlThirdCompany[i].fullName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        if (totalCount != 0) {
            requireView().findViewById<TextView>(R.id.count_container_3).text = totalCount.toString()
            requireView().findViewById<TextView>(R.id.count_container_3).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.count_container_3).visibility = View.GONE
        }
    }

    private fun countHowManyCommercialCompany() {

        // Counts sole trader and shareholding entries with a non-empty companyName; e.g. 2 named
        // sole traders and 1 named shareholding give 3.
        var totalCount = 0
        val typCommercialCompany = presenter.model.decLinkedEntities?.commercialCompany
        val typDecSoleTrader = typCommercialCompany?.soleTrader
        // Sole traders and shareholdings are counted independently of each other
        if (!typDecSoleTrader.isNullOrEmpty()) {
            for (i in typDecSoleTrader!!.indices) {
                if (!typDecSoleTrader[i].companyName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }

        val typDecShareholding = typCommercialCompany?.holdShares
        if (!typDecShareholding.isNullOrEmpty()) {
            for (i in typDecShareholding!!.indices) {
                if (!typDecShareholding[i].companyName.isNullOrEmpty()) {
                    totalCount++
                }
            }
        }
        if (totalCount != 0) {
            requireView().findViewById<TextView>(R.id.count_container_4).text = totalCount.toString()
            requireView().findViewById<TextView>(R.id.count_container_4).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.count_container_4).visibility = View.GONE
        }
    }

    private fun countHowManyFibankConnectivity() {
        // Each of the four flags adds one only when it equals exactly "Y"; "N", null, lowercase
        // "y" or a missing section add nothing. E.g. isAdministrator and isOwnsCapitalOfPib set to
        // "Y" with the rest "N" give a badge of 2, and the most possible is 4.
        var totalCount = 0
        val fibankConnectivity = presenter.model.decLinkedEntities?.fibankConnectivity
        if (fibankConnectivity?.isAdministrator == "Y") {
            totalCount++
        }
        if (fibankConnectivity?.isManagementMember == "Y") {
            totalCount++
        }
        if (fibankConnectivity?.isOwnsCapitalOfPib == "Y") {
            totalCount++
        }
        if (fibankConnectivity?.isSiblingOwnsCapitalOfPib == "Y") {
            totalCount++
        }

        if (totalCount != 0) {
            requireView().findViewById<TextView>(R.id.count_container_5).text = totalCount.toString()
            requireView().findViewById<TextView>(R.id.count_container_5).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.count_container_5).visibility = View.GONE
        }
    }

    // Shows the text for the given header either as the consent check box label or in a dialog
    private fun showInfoBtnText(infoBtnText: String) {
        // Every table entry whose header matches is handled, not just the first. For "CHECK_BOX"
        // the last match sets the label; for any other key each match opens its own dialog. With
        // no match, or a null or empty table, nothing happens.
        val nsiherArray = presenter.model.text?.typIccallOptDeclTbl
        if (nsiherArray != null && nsiherArray.isNotEmpty()) {
            for (i in nsiherArray.indices) {
                val item = nsiherArray[i]
                if (item != null && item.header == infoBtnText) {
                    // The markup is rewritten before use: "</br>", "<li/>", "<ul>" and "<ul/>" are
                    // dropped, and each "<li>" becomes a line break plus a bullet. So
                    // "<ul><li>A<li>B</ul>" becomes "<br/>• A<br/>• B". A null text stays null
                    // through the whole chain.
                    val withoutElemnt = item
                        .text
                        ?.replace("</br>".toRegex(), "")
                        ?.replace("<br/>".toRegex(), "<br/>")
                        ?.replace("<li/>".toRegex(), "")
                        ?.replace("<li>".toRegex(), "<br/>\u2022 ")
                        ?.replace("<ul>".toRegex(), "")
                        ?.replace("<ul/>".toRegex(), "")

                    // Only the check box label is parsed as HTML, in legacy mode; the dialog
                    // receives the rewritten string as it is.
                    if (infoBtnText == "CHECK_BOX") {
                        requireView().findViewById<ConsentAgreement>(R.id.declaration_consent)
                            .checkBoxText
                            ?.text = withoutElemnt?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    } else {
                        ProgressDialogFragment.showLoadingProgress(
                            fragmentManager,
                            null,
                            withoutElemnt,
                            ProgressDialogFragment.ProgressDialogType.UserMessage
                        ) { }
                    }
                }
            }
        }
    }

    private fun checkWhetherTheNameOrEgnIsNull() {
        // Fills each field only from a non-null stored value, so a null leaves the field as it
        // already is.
        if (presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberEgn != null) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.egn)
                .setText(presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberEgn)
        }
        if (presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberName != null) {
            requireView().findViewById<FloatLabelEditTextNew>(R.id.names)
                .setText(presenter.model.decLinkedEntities?.familyMember?.declaratorFamilyMemberName)
        }
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        // Clearing informPhysicalFaces and declCheckBox2 before popping means the consent must be
        // given again the next time this screen opens with this model.
        presenter.model.typLinkedEntities.declCheckBox2 = null
        presenter.model.informPhysicalFaces = false
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Shared by the KeywordValidator callbacks: previousLength is set in beforeTextChanged, and
     * backSpace is set in onTextChanged by comparing the new length with it.
     */
    private var backSpace = false
    private var previousLength = 0

    private fun setupToolbar() {

        // Toolbar changes are made only when hosted by MainActivityNewDesign; under any other
        // activity the method returns at once.
        if (activity !is MainActivityNewDesign) {
            return
        }
        requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
        requireActivity().findViewById<TextView>(R.id.main_toolbar_header_title).visibility = View.GONE
        requireActivity().findViewById<ImageView>(R.id.main_toolbar_back_button).visibility = View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.main_toolbar_header_title_1).visibility = View.VISIBLE
        // The toolbar back arrow hands off to the activity's back handling instead of popping the
        // stack itself.
        requireActivity().findViewById<ImageView>(R.id.main_toolbar_back_button).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireActivity().findViewById<TextView>(R.id.main_toolbar_header_title_1)
            .setText(getString(R.string.request_my_card))
        requireActivity().findViewById<ImageView>(R.id.main_top_toolbar_close_session).visibility = View.GONE

    }

    /**
     * Checks the names field for Cyrillic input, using the backSpace flag of the enclosing
     * fragment.
     */
    private inner class KeywordValidator(val editText: FloatLabelEditTextNew) : InputValidator(editText) {
        override fun validateInput(input: String?): String? {
            // Returns the error text, or null when the input passes. A deletion always passes:
            // going from 5 to 4 characters sets backSpace, so the result is null even if
            // non-Cyrillic characters remain.
            return if (!ValidationUtils.isCyrillicReg(input) && !backSpace) {
                getString(R.string.cyrillic_is_allowed)
            } else {
                null
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            s?.let {
                // This length from before the edit is what onTextChanged compares against.
                previousLength = it.length
            }
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            super.onTextChanged(s, start, before, count)
            // A shorter text than before means characters were deleted
            backSpace = false
            if (s != null) {
                backSpace = previousLength > s.length
            }
            // A lone space typed into an empty field is removed at once: start 0, one character
            // added, and the whole text equal to " ".
            if (start == 0 && count == 1 && s.toString() == " ") {
                editText.editText.setText("")
            }
        }
    }

    /**
     * Opens the Fibank connectivity sub-screen once the questionnaire arrives, passing the
     * downloaded data to its constructor and presenter.model under "model".
     */
    private inner class DownloadQuestionnaireListener(activity: FragmentActivity?) :
        BaseRequestListener<QuestionnaireResponseModel>(activity, null) {

        override fun onRequestSuccess(data: QuestionnaireResponseModel) {
            super.onRequestSuccess(data)
            hideSoftKeyboard()
            val screen = NDThirdPartyFibankConnectivityView(data)
            // The shared pagerNumber is reset to 0 before the screen is shown.
            NDThirdPartyFibankConnectivityView.pagerNumber = 0
            val args = Bundle()
            args.putParcelable("model", presenter.model)
            screen.arguments = args
            // Here javaClass resolves to this listener class, so the listener's name, not the
            // sub-screen's, is passed as the tag.
            switchContentListener.switchContent(
                screen,
                true,
                javaClass.name
            )
        }
    }
}
