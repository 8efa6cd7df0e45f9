/*
 * Shows a read-only summary of a debit card request, filled from a DebitCardPreview passed in the
 * fragment arguments. When the preview flag is set, it also shows edit links that pop back to
 * earlier step fragments and a confirm button that submits the form through
 * DocAuthorizationService. That service's success and failure listeners report the result in a
 * message dialog. onCreate reads the arguments and creates the service only in preview mode,
 * onViewCreated sets up the progress bar and buttons, and onStart fills every row through loadData
 * before starting the service. The isPreview flag gates every call into the service, because the
 * service field exists only when that flag is true.
 */
package com.alvador.fibank.ui.debitCards.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.data.debitcards.DebitCardReqUser
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.rest.request.ebank.SaveDebitCardRequestUser
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.mtel_cards.CardsActivity
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.widget.CardTypeView
import com.alvador.fibank.ui.widget.DebitUserDetailsPreview
import com.alvador.fibank.ui.widget.MicroCardTypeView
import com.alvador.fibank.util.FibUtilities

class DebitPreview : FibFragment() {

    /**
     * Starts as an empty instance and is replaced from the arguments; loadData dereferences
     * debitCard with !!, so the passed preview is expected to carry a card.
     */
    private var debitCardPreview = DebitCardPreview()
    /**
     * Read from the arguments in onCreate and used with !! by onStart, onSaveInstanceState and
     * loadData, so the fragment expects to be created with arguments.
     */
    private var isPreview: Boolean? = null
    /**
     * The form that is submitted on confirm; uploadUserData requires it to be non-null.
     */
    private var debitData: DebitCardForm? = null
    private var debReqInfo: DebitCardsReqInfo? = null

    /**
     * Initialized only when isPreview is true, so each access to it is guarded by that flag or
     * reached only from the preview-only confirm button.
     */
    private lateinit var docAuthService: DocAuthorizationService

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        if (arguments != null) {
            // Each value is read under its own key; the preview data is required, while the form
            // and request info may be absent.
            debitCardPreview = requireArguments().getParcelable<DebitCardPreview>("debit_card_data_key")!!
            isPreview = requireArguments().getBoolean("debit_card_preview_key", false)
            debitData = requireArguments().getParcelable("debit_card_debit_data_key")
            debReqInfo = requireArguments().getParcelable("deb_card_req_info_key")
        }

        if (isPreview!!) {
            val fm: FragmentManager = childFragmentManager
            // The service gets this fragment's child fragment manager, so any dialogs it shows
            // belong to this fragment.
            docAuthService = DocAuthorizationService(
                fm,
                requireActivity(),
                "DB_CARD_REQUEST"
            )

            // Passing the saved state lets the service restore its own state after recreation;
            // onSaveInstanceState writes it back.
            docAuthService.onCreate(savedState, "doc_auth_das")

            // On success, a message dialog shows the status message, and its confirm callback
            // leaves the screen in a way that depends on the host activity type.
            docAuthService.setAuthSuccessListener { status, _ ->
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    status.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        // Leave the request screen once the user confirms the success message
                        val act = activity
                        // The three checks are independent ifs; a host that matches none of these
                        // types stays on the preview.
                        if (act is CardsActivity) {
                            act.finish()
                        }
                        if (act is MainActivity) {
                            act.switchContent(StartFragment())
                        }
                        if (act is MainActivityNewDesign) {
                            act.switchContent(HomeFragment())
                        }
                    },
                    false,
                    true
                )
            }


            // On a failed save, only the message is shown; the empty callback keeps the user on
            // the preview so they can retry or go back.
            docAuthService.setSaveFailListener { msg ->
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    msg.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {

                    },
                    false,
                    true
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.debit_card_preview, container, false)
    }

    override fun getTitle(): String {
        return getString(R.string.debit_card_req)
    }


    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Runs here rather than in onCreate because setProgress reads views through requireView.
        setProgress()

        view.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            // Submitting is only possible in preview mode, where docAuthService has been created.
            uploadUserData()
        }

        view.findViewById<Button>(R.id.back_button).setOnClickListener {
            activity?.onBackPressed()
        }
    }


    override fun onStart() {
        super.onStart()
        // Rows are filled in onStart, so they are rebuilt each time the fragment becomes visible;
        // the service is started only after the views are populated.
        loadData()
        if (isPreview!!) {
            docAuthService.onStart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the service state only when the service exists, matching the restore done in
        // onCreate.
        if (isPreview!!) docAuthService.onSaveInstanceState(outState)
    }


    /**
     * This is the last step of the flow, so the bar uses the full gradient drawable and the label
     * shows 100%.
     */
    private fun setProgress() {
        requireView()
            .findViewById<ProgressBar>(R.id.progressbar_step_preview)
            .progressDrawable = activity?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.progress_bar_gradient_100
            )
        }
        requireView()
            .findViewById<TextView>(R.id.progress_info)
            .text = getString(R.string.progress_bar_debit_cards, "100%")
    }


    private fun uploadUserData() {
        // The form is wrapped in DebitCardReqUser and then in SaveDebitCardRequestUser before the
        // service saves and authorizes it; the listeners registered in onCreate report the
        // outcome.
        docAuthService.saveAndAuthorizeDocument(
            SaveDebitCardRequestUser(
                DebitCardReqUser(
                    debitData!!
                )
            )
        )

        docAuthService.setDocAuthFinishedListener { }

    }


    /**
     * Binds every summary row from debitCardPreview. Edit links are wired only in preview mode,
     * and the optional rows are shown or hidden depending on which fields are present.
     */
    private fun loadData() {

        if (isPreview!!) {
            showEditButtons()

            // Each edit link pops back to the step that collected that data; the numbers 1 to 6
            // are passed unchanged to the views' setOnEditListener.
            requireView().findViewById<CardTypeView>(R.id.card_type).setOnEditListener({
                popTo(Steps.CardStep1)
            }, 1)

            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_city).setOnEditListener({
                popTo(Steps.CardStep2)
            }, 2)

            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_acc).setOnEditListener({
                popTo(Steps.CardStep3)
            }, 3)

            // The micro card and account rows both return to step 3, and the user and child detail
            // rows both return to step 4.
            requireView().findViewById<MicroCardTypeView>(R.id.doc_debit_micro_card).setOnEditListener({
                popTo(Steps.CardStep3)
            }, 4)

            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_details).setOnEditListener({
                popTo(Steps.CardStep4)
            }, 5)

            requireView().findViewById<DebitUserDetailsPreview>(R.id.doc_debit_details_kids).setOnEditListener({
                popTo(Steps.CardStep4)
            }, 6)

            // The confirm and back buttons are made visible only in preview mode.
            requireView().findViewById<LinearLayout>(R.id.navigations_buttons).visibility = View.VISIBLE
        } else {
            // Outside preview mode, the edit buttons, progress bar and progress text are hidden
            // instead.
            hideEditButtons()
        }

        // The raw flag is mapped to its display label: "N" becomes the new-account text and
        // any other value the existing-account text. The label is then shown in the account row
        // below.
        val accExistNewLabel =
            if (debitCardPreview.debitCard!!.accExistNew == "N")
                getString(R.string.to_a_new)
            else getString(R.string.to_an_existing)



        // When signing info is present, four extra rows are shown: status, user name, document id
        // and status date. Each has its edit button hidden and its shadow made visible. Only the
        // first element of singingInfo is read.
        if (debitCardPreview.singingInfo != null) {

            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_status)
                .setup(
                    getString(R.string.pmt_summary_doc_status),
                    arrayOf<String>(debitCardPreview.singingInfo!![0]?.processStatus.toString()),
                    null
                )
            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_status)
                .hideEditButton(View.GONE)
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_status).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.firstShadow).visibility = View.VISIBLE

            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.remitter_name_debit)
                .setup(
                    getString(R.string.pmt_summary_doc_rem_name),
                    arrayOf<String>(debitCardPreview.singingInfo!![0]!!.userName.toString()),
                    null
                )
            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.remitter_name_debit)
                .hideEditButton(View.GONE)
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.remitter_name_debit).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.secondShadow).visibility = View.VISIBLE

            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.pmt_external_ref_number_debit)
                .setup(
                    getString(R.string.pmt_reference_number),
                    arrayOf<String>(debitCardPreview.infoPreview!!.docId!!),
                    null
                )
            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.pmt_external_ref_number_debit)
                .hideEditButton(View.GONE)
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.pmt_external_ref_number_debit).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.thirdShadow).visibility = View.VISIBLE

            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.debit_date)
                .setup(
                    getString(R.string.pmt_summary_execution_date),
                    arrayOf<String>(FibUtilities.dateToShortDate(debitCardPreview.infoPreview!!.statusDate)),
                    null
                )
            requireView()
                .findViewById<PmtSummaryViewNewDesign>(R.id.debit_date)
                .hideEditButton(View.GONE)
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.debit_date).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.sixthShadow).visibility = View.VISIBLE
        }
        // The card type view is filled only when both the type and its description are present.
        if (null != debitCardPreview.debitCard!!.cardType && null != debitCardPreview.debitCard!!.cardDescription) {
            requireView().findViewById<CardTypeView>(R.id.card_type).setup(
                debitCardPreview.debitCard!!.cardType!!,
                debitCardPreview.debitCard!!.cardDescription!!
            )
        }


        // With an occupiedArea, the place row lists town, postal code and address (three lines);
        // without one, it lists the chosen city and branch (two lines).
        val placeItems: Array<String> = if (debitCardPreview.debitCard!!.occupiedArea != null) {
            arrayOf<String>(
                "${getString(R.string.offices_town)}: ${debitCardPreview.debitCard!!.occupiedArea}"
                ,
                "${getString(R.string.dopk_declaration_code)}: ${debitCardPreview.debitCard!!.postalCode}",
                "${getString(R.string.dopk_declaration_address2)}: ${debitCardPreview.debitCard!!.address}"
            )
        } else {
            arrayOf<String>(
                "${getString(R.string.choose_city)} ${debitCardPreview.debitCard!!.city}"
                ,
                "${getString(R.string.choose_branch)} ${debitCardPreview.debitCard!!.office}"
            )
        }
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_city).setup(
            context?.getString(R.string.place_to_get_card),
            placeItems,
            null
        )
        // Every summary row hides its amount field, because none of them shows a sum.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_city).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_status).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.pmt_external_ref_number_debit).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.remitter_name_debit).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.debit_date).hideAmount()
        // The account row starts with the label chosen above, so the new/existing choice appears
        // ahead of the account type description.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_acc).setup(

            context?.getString(R.string.account_details),
            arrayOf<String>(
                "${accExistNewLabel}: ${debitCardPreview.debitCard!!.accTypeDescr}",
                "${getString(R.string.account)} ${debitCardPreview.debitCard!!.account}",
                "${getString(R.string.account_currency)} ${debitCardPreview.debitCard!!.currency}",
                "${getString(R.string.hint_name_on_card_debit)}: ${debitCardPreview.debitCard!!.nameOnCard}"
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_acc).hideAmount()


        // The micro card row is made visible only when the flag equals exactly "Y" and a type is
        // set; otherwise it keeps the visibility it has in the layout.
        if (debitCardPreview.debitCard!!.microcard == "Y" && null != debitCardPreview.debitCard!!.microcardsType) {
            requireView().findViewById<MicroCardTypeView>(R.id.doc_debit_micro_card).visibility = View.VISIBLE
            requireView().findViewById<MicroCardTypeView>(R.id.doc_debit_micro_card)
                    .setup(debitCardPreview.debitCard!!.microcardsType!!)
        }

        requireView()
            .findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_details)
            .setup(
                context?.getString(R.string.user_detail),
                arrayOf<String>(
                    "${getString(R.string.debit_preview_full_name)} ${debitCardPreview.debitCard!!.fullName}",
                    "${getString(R.string.debit_card_hint_egn)}: ${debitCardPreview.debitCard!!.egn}"

                ),
                null
            )
        requireView()
            .findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_details)
            .hideAmount()

        // A non-null kidFirstName is the test for a child applicant; the dates go through
        // dateToShortDateWithNull, unlike the status date above, which uses dateToShortDate.
        if (debitCardPreview.debitCard!!.kidFirstName != null) {
            requireView()
                .findViewById<DebitUserDetailsPreview>(R.id.doc_debit_details_kids)
                .setup(
                    getString(R.string.child_details),
                    arrayOf<String?>(
                        "${getString(R.string.debit_preview_full_name)} ${debitCardPreview.debitCard!!.kidFirstName} ${debitCardPreview.debitCard!!.kidSecName} ${debitCardPreview.debitCard!!.kidLastName} ",
                        "${getString(R.string.debit_card_hint_egn)}: ${debitCardPreview.debitCard!!.kidEgn}",
                        "${getString(R.string.hint_doc_type_debit)} ${debitCardPreview.debitCard!!.kidDocType}",
                        "${getString(R.string.debit_hint_child_doc_id)} ${debitCardPreview.debitCard!!.kidIdNumber}",
                        "${getString(R.string.hint_issued_on_debit)} ${FibUtilities.dateToShortDateWithNull(debitCardPreview.debitCard!!.kidDocIssuedDate)}",
                        "${getString(R.string.hint_issued_by_debit)} ${debitCardPreview.debitCard!!.kidDocIssuedBy}",
                        "${getString(R.string.hint_current_addr)} ${debitCardPreview.debitCard!!.kidCurrAddr}",
                        "${getString(R.string.citizenship)} ${debitCardPreview.debitCard!!.citizenship}",
                        "${getString(R.string.double_citizenship)}: ${debitCardPreview.debitCard!!.doubleCitizenship}",
                        "${getString(R.string.hint_birth_place)} ${debitCardPreview.debitCard!!.placeOfBirth}",
                        "${getString(R.string.hint_birth_date)} ${FibUtilities.dateToShortDateWithNull(debitCardPreview.debitCard!!.dateOfBirth)}",
                        "${getString(R.string.hint_mobile_phone)}: ${debitCardPreview.debitCard!!.teenPhone}",
                        "${getString(R.string.hint_email)}: ${debitCardPreview.debitCard!!.teenEmail}",
                    )
                )
        } else {
            // Without child data, the whole child block is removed from the layout.
            requireView().findViewById<DebitUserDetailsPreview>(R.id.doc_debit_details_kids).visibility = View.GONE
        }
    }


    /**
     * Used in non-preview mode: it hides every edit control along with the step progress bar and
     * text, because the screen is then only a summary.
     */
    private fun hideEditButtons() {
        requireView().findViewById<CardTypeView>(R.id.card_type).hideEditButton()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_city).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_acc).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_details).hideEditButton(View.GONE)
        requireView().findViewById<TextView>(R.id.progress_info).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressbar_step_preview).visibility = View.GONE
        requireView().findViewById<DebitUserDetailsPreview>(R.id.doc_debit_details_kids).hideEditButton()
        requireView().findViewById<MicroCardTypeView>(R.id.doc_debit_micro_card).hidEditButton()
    }

    /**
     * Only these three rows are switched to visible here; the card type, micro card and child
     * views keep whatever edit state they already had.
     */
    private fun showEditButtons() {
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_city).hideEditButton(View.VISIBLE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_acc).hideEditButton(View.VISIBLE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_debit_details).hideEditButton(View.VISIBLE)
    }

    /**
     * Builds the back stack entry name from the step, for example CardStep3 gives "step_3".
     * popBackStack with flags 0 pops every entry above that named one while keeping the named
     * entry, which returns to that step's screen.
     */
    private fun popTo(toStep: Steps) {
        val fragmentManager = fragmentManager
        var fragmentName = "step_"
        when (toStep) {
            DebitPreview.Steps.CardStep1 -> fragmentName += "1"
            DebitPreview.Steps.CardStep2 -> fragmentName += "2"
            DebitPreview.Steps.CardStep3 -> fragmentName += "3"
            DebitPreview.Steps.CardStep4 -> fragmentName += "4"
        }
        fragmentManager?.popBackStack(fragmentName, 0)
    }

    /**
     * Lists the four form steps that an edit link can return to; popTo maps each one to its back
     * stack name.
     */
    enum class Steps {
        CardStep1,
        CardStep2,
        CardStep3,
        CardStep4
    }
}
