/*
 * Shows the summary of an instant debit card application in one of two modes, chosen by the
 * companion flag isPreview. In preview mode, onCreate reads an application model and a reference
 * number from the arguments, the screen offers edit buttons that pop back to earlier screens, and
 * confirm sends a save request through DocAuthorizationService. Otherwise onCreate reads a preview
 * response from the "pmt_doc" argument, and the screen fills read-only cells with status, document
 * id, execution date and an optional PDF download. The lateinit fields set in onCreate must be
 * filled before onViewCreated runs bindData, which needs the inflated view. Both modes show
 * personal details taken from the current session customer.
 */
package com.alvador.fibank.ui.virtualCard.debit.summary

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.HandlerCompat
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardRequestModel
import com.alvador.fibank.rest.request.ebank.instantDebitCards.InstantDebitCardSaveRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarModelItem
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.PaymentPdfDownloader

class DebitCardApplicationSummaryView : FibFragment() {

    /**
     * Other code sets these shared fields before the fragment is created, and every instance sees
     * the same values. isPreview selects which arguments onCreate reads and which branch bindData
     * takes.
     */
    companion object {
        /**
         * Assigned by onCreate in preview mode and read by onComplete to build the save request.
         */
        lateinit var model: DebitCardApplicationModel
        /**
         * Only written here, set to true by goToEditFirstScreen before it pops the back stack.
         */
        var isEdit = false
        /**
         * Exposes isPreview to Java callers as a plain static field rather than through getter and
         * setter methods.
         */
        @JvmField
        var isPreview = false
    }

    private lateinit var pdfDownloader: PaymentPdfDownloader
    /**
     * Filled only in preview mode, and becomes the docId of the request built in onComplete.
     */
    private lateinit var refNo: String
    private lateinit var debitCardApplicationModel: DebitCardApplicationModel
    /**
     * Filled only in non-preview mode. Reading it in preview mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var docWrapper: GetInstantDebitCardPreviewResponseModel
    private lateinit var docAuthService: DocAuthorizationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it exists before any click listener in bindData can call it.
        docAuthService = DocAuthorizationService(childFragmentManager, requireActivity(), "INSTANT_DB_CARD_REQ")
        if (isPreview) {
            // If either argument is missing, `?: return` leaves onCreate early and leaves the
            // remaining lateinit fields unset.
            debitCardApplicationModel = (arguments?.getParcelable("model") ?: return)
            refNo = (arguments?.getString("ref_no") ?: return)
            // Copies the model into the companion field that onComplete reads.
            model = debitCardApplicationModel
        } else {
            arguments?.let {
                // The `!!` throws when "pmt_doc" is absent, and the cast throws ClassCastException
                // for any other Parcelable type. If arguments is null, docWrapper stays unset.
                docWrapper =
                    it.getParcelable<Parcelable>("pmt_doc")!! as GetInstantDebitCardPreviewResponseModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.debit_card_application_summary_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because every step in bindData reads the fragment's view through `view!!`.
        bindData()
    }

    override fun getTitle(): String {
        return getString(R.string.instant_debit_fragment_title)
    }

    private fun bindData() {
        // Sets the progress bar and edit-button visibility first, before the cells below are
        // filled.
        loadData()
        val currentCust = ConfigBeans.getInstance().sessionManager.currentCust
        if (isPreview) {
            // Each line is an HTML fragment: a bold black label, then the value. A null value is
            // printed by the string template as the text "null".
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice).setup(
                "", arrayOf(
                    "<span style=\"color:black\"><b>" + getString(R.string.card_choice) + "</b></span> " +
                            "${debitCardApplicationModel.cardType?.name}"
                ), null
            )
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice).hideAmount()
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details).setup(
                "", arrayOf(
                    "<span style=\"color:black\"><b>" + getString(R.string.account) + "</b></span> " +
                            "${debitCardApplicationModel.iban}",
                    "<span style=\"color:black\"><b>" + getString(R.string.account_currency) + "</b></span> " +
                            "${debitCardApplicationModel.currency?.name}",
                    "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_card_holder) + "</b></span> " +
                            currentCust.firstLastName,
                    "<span style=\"color:black\"><b>" + getString(R.string.card_keyword) + "</b></span> " +
                            "${debitCardApplicationModel.keyword}"
                ), null
            )
        } else {
            // The non-preview cells come from typInstantDbCard inside the preview response rather
            // than from the application model.
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice).setup(
                "", arrayOf(
                    "<span style=\"color:black\"><b>" + getString(R.string.card_choice) + "</b></span> " +
                            "${docWrapper.instantDbCardPrvw?.typInstantDbCard?.cardType}"
                ), null
            )
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details).setup(
                "", arrayOf(
                    "<span style=\"color:black\"><b>" + getString(R.string.account) + "</b></span> " +
                            "${docWrapper.instantDbCardPrvw?.typInstantDbCard?.account}",
                    "<span style=\"color:black\"><b>" + getString(R.string.account_currency) + "</b></span> " +
                            "${docWrapper.instantDbCardPrvw?.typInstantDbCard?.ccy}",
                    "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_card_holder) + "</b></span> " +
                            currentCust.firstLastName
                ), null
            )

            // With a null or empty singingInfo the status cell shows "N/A". Otherwise it shows the
            // first entry's processStatus, and leaves the cell unset if that value is null.
            if (docWrapper.instantDbCardPrvw?.singingInfo.isNullOrEmpty()) {
                view!!.findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status).setup(
                    getString(R.string.pmt_summary_doc_status),
                    arrayOf("N/A"), null
                )
            } else {
                docWrapper.instantDbCardPrvw?.singingInfo?.get(0)?.processStatus?.let {
                    view!!.findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status).setup(
                        getString(R.string.pmt_summary_doc_status),
                        arrayOf(it), null
                    )
                }
            }

            // The document id cell is set up only when docId is non-null.
            docWrapper.instantDbCardPrvw?.infoPreview?.docId?.let {
                view!!.findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).setup(
                    getString(R.string.vignette_reference),
                    arrayOf(it),
                    null
                )
            }
            val dateOfExecution: String? = docWrapper.instantDbCardPrvw?.dateOfExecution
            // Parses the date with the pattern "yyyy-MM-dd'T'HH:mm:ss" and reformats it as a short
            // date. The `!!` requires that reformatting to return a non-null value.
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.date_of_execution).setup(
                getString(R.string.pmt_execution_date),
                arrayOf(FibUtilities.dateToShortDate(FibUtilities.parseDate(dateOfExecution, "yyyy-MM-dd'T'HH:mm:ss"))!!),
                null
            )
            // PDF visibility is decided first, and then the ordered-document cells and shadow
            // lines are made visible.
            paymentHasPdf()
            showCellsForOrderedDocs()
        }
        // Runs in both modes, after either branch has set up its cells.
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice).hideTitle()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details).hideTitle()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).setup(
            "", arrayOf(
                "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_first_name) + "</b></span> " +
                        currentCust.firstNameLocalized,
                "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_second_name) + "</b></span> " +
                        currentCust.secondNameLocalized,
                "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_last_name) + "</b></span> " +
                        currentCust.lastNameLocalized,
                "<span style=\"color:black\"><b>" + getString(R.string.instant_debit_card_personal_id) + "</b></span> " +
                        currentCust.egn
            ), null
        )
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).hideEditButton(View.GONE)
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).hideAmount()
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).hideTitle()

        // Back pops a single back stack entry and then hides the soft keyboard.
        view!!.findViewById<Button>(R.id.back_button).setOnClickListener {
            fragmentManager?.popBackStack()
            hideSoftKeyboard()
        }
        view!!.findViewById<Button>(R.id.confirm_button).setOnClickListener {
            onComplete()
        }
    }

    private fun loadData() {
        if (isPreview) {
            // In preview mode the progress bar is shown and filled to 90F with the request label.
            view!!.findViewById<ProgressBarNewDesign>(R.id.virtual_card_progress_bar_summary).visibility =
                View.VISIBLE
            view!!.findViewById<ProgressBarNewDesign>(R.id.virtual_card_progress_bar_summary)
                .setupWithFormat(ProgressBarModelItem(90F, getString(R.string.virtual_card_request)))
            showEditButtons()
            // Both editable cells lead to the same handler, goToEditFirstScreen.
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details)
                .setOnEditListener({ goToEditFirstScreen() }, 0)
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice)
                .setOnEditListener({ goToEditFirstScreen() }, 0)
            view!!.findViewById<LinearLayout>(R.id.navigation_buttons).visibility = View.VISIBLE
        } else {
            hideEditButtons()
        }
    }

    /**
     * Reads the companion model, not debitCardApplicationModel, and needs refNo, which is set only
     * in preview mode.
     */
    private fun onComplete() {

        val request = InstantDebitCardRequestModel.fromDomainModel(model).apply {
            docId = refNo
        }
        docAuthService.saveAndAuthorizeDocument(InstantDebitCardSaveRequest(request))
        // The listener is registered after saveAndAuthorizeDocument has been called.
        docAuthService.setAuthSuccessListener { status, _ ->

            if (status.messageCode == "IDC-SUCCESS") {
                // For the message code "IDC-SUCCESS", shows a message dialog with no buttons and
                // its non-UI callback left empty.
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    status.message,
                    ProgressDialogFragment.ProgressDialogType.MessageWithNoButtons,
                    {
                    },
                    false,
                    true
                )

                // The no-argument Handler constructor is deprecated and binds to the Looper of the
                // thread that runs this listener. The dashboard then opens after 3000 ms.
                @Suppress("DEPRECATION")
                HandlerCompat.postDelayed(
                    Handler(), {
                        showDashboard()
                    }, null, 3000
                )
            } else {
                // For any other message code, shows a user message whose first callback opens the
                // dashboard and whose second dismisses the dialog.
                ProgressDialogFragment.showLoadingProgress(
                    fragmentManager,
                    null,
                    status.message,
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    {
                        showDashboard()
                    },
                    {
                        ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
                    },
                    null,
                    false,
                    true
                )
            }

        }
    }

    // Pops back to the first application screen; accounts of type N need one more step back
    private fun goToEditFirstScreen() {
        // Written to the companion field, so the flag outlives this fragment when it is popped.
        isEdit = true
        fragmentManager?.popBackStack()
        fragmentManager?.popBackStack()
        if (debitCardApplicationModel.accountType == DebitCardApplicationModel.AccountType.N) {
            fragmentManager?.popBackStack()
        }
    }

    private fun hideEditButtons() {
        val container = view!!.findViewById<LinearLayout>(R.id.container)
        // The inclusive range 0..childCount-1 visits every child. An empty container gives 0..-1,
        // which runs no iterations.
        val summaryViewCount = container.childCount - 1
        for (i in 0..summaryViewCount) {
            val view = container.getChildAt(i)
            // Children that are not PmtSummaryViewNewDesign are skipped.
            if (view is PmtSummaryViewNewDesign) {
                view.hideEditButton(View.GONE)
                view.hideAmount()
            }
        }
    }

    private fun showEditButtons() {
        // hideEditButton takes a visibility value, so passing VISIBLE shows the edit button.
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.card_choice).hideEditButton(View.VISIBLE)
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.account_details).hideEditButton(View.VISIBLE)
    }

    private fun showCellsForOrderedDocs() {
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status).visibility =
            View.VISIBLE
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).visibility = View.VISIBLE
        view!!.findViewById<PmtSummaryViewNewDesign>(R.id.date_of_execution).visibility = View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.bottom_line_shadow_line).visibility = View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.info_preview_process_status_shadow_line).visibility =
            View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.doc_id_shadow_line).visibility = View.VISIBLE
        // Hides the back and confirm buttons, so onComplete cannot be reached in non-preview mode.
        view!!.findViewById<LinearLayout>(R.id.navigation_buttons).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(R.id.username_shadow_line).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.text_choose_card).visibility = View.GONE
    }

    private fun paymentHasPdf() {
        // The nullable String.equals extension returns false for a null status, so a missing
        // status hides the button. The match ignores case, so "up" also qualifies.
        if (docWrapper.instantDbCardPrvw?.infoPreview?.processStatus.equals(
                "UP",
                ignoreCase = true
            ) ||
            docWrapper.instantDbCardPrvw?.infoPreview?.processStatus.equals(
                "SG",
                ignoreCase = true
            )
        ) {
            view!!.findViewById<ImageView>(R.id.download_pdf_btn).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.status_layout).visibility = View.VISIBLE
            view!!.findViewById<PmtSummaryViewNewDesign>(R.id.info_preview_process_status)
                .hideAmount()

            view!!.findViewById<ImageView>(R.id.download_pdf_btn).setOnClickListener {
                // Creates a new downloader on each click and passes docId for both arguments.
                // Nothing opens when docId is null.
                pdfDownloader = PaymentPdfDownloader(requireActivity())
                docWrapper.instantDbCardPrvw?.infoPreview?.docId?.let {
                    pdfDownloader.openPdf(it, it)
                }
            }
        } else {
            // Any other status, null included, keeps the download button hidden.
            view!!.findViewById<ImageView>(R.id.download_pdf_btn).visibility = View.GONE
        }
    }


}
