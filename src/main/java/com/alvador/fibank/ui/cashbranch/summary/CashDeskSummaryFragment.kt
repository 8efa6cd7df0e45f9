/*
 * Shows a read-only summary of a cash-desk order and lets the user cancel it when its status
 * allows. The response model and payment document are read from the fragment arguments in
 * onCreate, and onCreateView then fills four PmtSummaryView panels from them. The cancel button
 * appears only for process status "SG". Pressing it asks for confirmation, then passes the
 * document's saved message status to DocAuthorizationService with a CANCEL event; on success a
 * user message is shown whose callback pops the back stack. The service gets this fragment's
 * onCreate, onStart and onSaveInstanceState calls so that it follows the same lifecycle.
 */
package com.alvador.fibank.ui.cashbranch.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alvador.fibank.R
import com.alvador.fibank.data.processws.AuthorizationData
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.summary.response.CashDeskSummaryResponseModel
import com.alvador.fibank.ui.cashbranch.util.DateFormatter
import com.alvador.fibank.ui.dlg.AlertDialogFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService
import com.alvador.fibank.ui.widget.PmtSummaryView
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.Utils

class CashDeskSummaryFragment : FibFragment() {

    /**
     * Set in loadInit during onCreate, so it is ready before onCreateView builds the panels from
     * it.
     */
    private lateinit var dataSource: CashDeskSummaryResponseModel
    private val SPACE = " "

    private lateinit var mView: View
    private lateinit var docDeleteService: DocAuthorizationService

    /**
     * Nullable, but bindView dereferences it with !!, so arguments without "pmt_doc" fail when the
     * view is created.
     */
    private var pmtDocument: PmtDocument? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads dataSource or pmtDocument, because both are filled only
        // here.
        loadInit()
        docDeleteService =
            DocAuthorizationService(
                childFragmentManager,
                requireActivity(),
                getAuthScreenName()
            )
        // Marks the authorization this service requests as a cancellation of the document.
        docDeleteService.setAuthEvent(AuthorizationData.Event.CANCEL)
        // Both callback values are ignored; any success shows the same message and ends by
        // returning to the previous screen.
        docDeleteService.setAuthSuccessListener { status, stringResult ->
            ProgressDialogFragment.showLoadingProgress(
                getFragmentManager(),
                null,
                getString(R.string.cash_desh_successfully_cancelled_request_alert),
                ProgressDialogFragment.ProgressDialogType.UserMessage, {
                    backToOrderedDocuments()
                }, false
            )
        }
        // The service gets the same saved state this fragment received, together with a fixed tag.
        docDeleteService.onCreate(savedInstanceState, "doc_del_das")
    }

    override fun onStart() {
        super.onStart()
        docDeleteService.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The service writes its own state into the bundle before the superclass saves the
        // fragment's state.
        docDeleteService.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun backToOrderedDocuments(){
        getFragmentManager()?.popBackStack()
    }

    private fun loadInit() {
        // The !! makes a missing "cash_desk_summary_response_model" argument throw here rather
        // than later.
        dataSource = requireArguments().getParcelable("cash_desk_summary_response_model")!!
        pmtDocument = requireArguments().getParcelable("pmt_doc")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.cash_desk_summary_view, container, false)
        bindView()
        return mView
    }

    private fun bindView() {
        setupOperationDataView()
        setupAmountView()
        setupAccountView()
        setupOfficeView()

        val btnCancel = mView.findViewById<Button>(R.id.cancelBtn)

        // Only status "SG" shows the cancel button; every other status hides it.
        if (pmtDocument!!.processStatus == "SG") {
            btnCancel.visibility = View.VISIBLE
        } else
            btnCancel.visibility = View.GONE

        btnCancel.setOnClickListener {
            cancelOperationRequest()
        }
    }

    private fun setupOfficeView() {
        val officeView = mView.findViewById<PmtSummaryView>(R.id.office_summary_view)
        officeView.hideEditButton()
        // trnDate and officeWorktime are dereferenced with !!, so a model lacking either throws
        // while the view is built.
        officeView.setup(
            getString(R.string.office),
            arrayOf(
                getString(R.string.city) +
                        SPACE +
                        dataSource.branch,
                getString(R.string.office) +
                        SPACE +
                        dataSource.office,
                getString(R.string.date_of_execution) +
                        SPACE +
                        DateFormatter.toSimpleString(dataSource.trnDate!!),
                getString(R.string.valid_until) +
                        SPACE +
                        DateFormatter.calculateOfficeWorkingTime(dataSource.officeWorktime!!)
            ),
            null
        )
    }

    private fun setupAccountView() {
        val accView = mView.findViewById<PmtSummaryView>(R.id.account_summary_view)
        accView.hideEditButton()

        // The amount must be present. For example, 12.5 is formatted as 12.50, with the decimal
        // separator of the default locale, before replaceCommas is applied.
        val amountText = getString(R.string.amount) +
                SPACE +
                Utils.replaceCommas((String.format("%.2f", dataSource.amount!!.toDouble())))
        val ccyText = getString(R.string.currency) +
                SPACE +
                dataSource.ccy
        val rateText = getString(R.string.course) +
                SPACE +
                dataSource.rate
        // A null charge or total would format as "null", but those lines are dropped by the check
        // below.
        val chargeText = getString(R.string.charge) +
                SPACE +
                Utils.replaceCommas((String.format("%.2f", dataSource.charge?.toDouble())))
        val totalAmountText = getString(R.string.total_amount) +
                SPACE +
                Utils.replaceCommas((String.format("%.2f", dataSource.totalAmount?.toDouble())))
        val remarksText = getString(R.string.narrative) +
                SPACE +
                dataSource.remarks

        // Charge, rate and total are shown only when both charge and total amount are known
        val formatedAmount: Array<String?> =
            if (dataSource.charge != null && dataSource.totalAmount != null) {
                arrayOf(amountText, ccyText, rateText, chargeText, totalAmountText, remarksText)
            } else {
                // Without charge and total, the rate line is left out as well.
                arrayOf(amountText, ccyText, remarksText)
            }

        accView.setup(
            getString(R.string.amount_and_ccy),
            formatedAmount,
            null
        )
    }

    /**
     * Although named for the amount panel, this fills the panel with the account title and shows
     * the account description, type and IBAN.
     */
    private fun setupAmountView() {
        val summaryView = mView.findViewById<PmtSummaryView>(R.id.amount_summary_view)
        summaryView.hideEditButton()
        summaryView.setup(
            getString(R.string.account), arrayOf(
                dataSource.accDesc,
                dataSource.accType,
                dataSource.iban
            ), null
        )
    }

    private fun setupOperationDataView() {
        val operationView = mView.findViewById<PmtSummaryView>(R.id.operation_summary_view)
        operationView.hideEditButton()

        // Code "1001" shows the withdrawal text and "1401" the deposit text; any other code shows
        // "-".
        val text: String = if (dataSource.operationType == "1001") {
            getString(R.string.cash_desk_withdraw_narrative_msg)
        } else if (dataSource.operationType == "1401") {
            getString(R.string.cash_desk_deposit_at_cash_desk)
        } else {
            "-"
        }

        operationView.setup(
            getString(R.string.operation_data),
            arrayOf(
                text,
                getString(R.string.confirm_code) +
                        SPACE +
                        dataSource.refNo,
                getString(R.string.status) +
                        SPACE +
                        dataSource.status
            ),
            null
        )
    }

    private fun cancelOperationRequest() {
        val alertDialog = AlertDialogFragment()
        alertDialog.setMessage(getString(R.string.cash_desk_delete_request_alert))
        alertDialog.setListener(object : AlertDialogFragment.AlertDialogFragmentListener {
            override fun onDialogPositiveClick(dialog: AlertDialogFragment, args: Bundle?) {
                // Checks pmtDocument before it is dereferenced with !! on the next line.
                FibUtilities.assertTrue("data for authorization is missing", pmtDocument != null)
                // Authorization starts only after the user confirms, and its outcome arrives in
                // the success listener set in onCreate.
                docDeleteService.authorizeDocument(pmtDocument!!.savedMessageStatus)
            }

            // Choosing cancel leaves the order untouched.
            override fun onDialogCancelClick(dialog: AlertDialogFragment, args: Bundle?) {
            }
        })
        alertDialog.show(childFragmentManager, "alert_dlg")
    }

    private fun getAuthScreenName(): String {
        // A fixed screen name, passed to DocAuthorizationService when it is built in onCreate.
        return "BRN_PAGE_1401"
    }
}
