/*
 * Shows the details of one past utility payment and lets the user open its PDF receipt. onCreate
 * takes a UpPaymentHistory from the fragment arguments and, after recreation, the saved history
 * and PaymentDet. onCreateView renders straight away when both are present. Otherwise it hides the
 * detail containers and sends GetPaymentDetRequest through RestManager, and RequestListener
 * renders the result when it arrives. bindViews has to run first because every other view method
 * uses the lateinit fields it assigns.
 */
package com.alvador.fibank.ui.pmtcommunal.menu5_payments_history.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.utility.PaymentDet
import com.alvador.fibank.data.utility.UpPaymentHistory
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetPaymentDetRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistItem
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewPDFNewDesign
import com.alvador.fibank.ui.widget.ProgressHorizontalBar
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.UtilityPaymentPdfDownloader

class PmtHistPreviewNew : FibFragment(),View.OnClickListener {
    private lateinit var histItem: HistItem
    private lateinit var merchantView: PmtSummaryViewNewDesign
    private lateinit var infoView: PmtSummaryViewNewDesign
    private lateinit var detailsView: PmtSummaryViewNewDesign
    private lateinit var statusView: PmtSummaryViewPDFNewDesign
    private lateinit var paymentView: PmtSummaryViewNewDesign
    private lateinit var charge: PmtSummaryViewNewDesign

    private lateinit var lineItemView: RelativeLayout

    /**
     * Created again on each PDF click from the current activity, so it is null until the first
     * click.
     */
    private var pdfDownloader: UtilityPaymentPdfDownloader? = null
    private var paymentHistory: UpPaymentHistory? = null
    /**
     * Null until it is restored from saved state or delivered by RequestListener. Whether it is
     * null decides if onCreateView fetches it over the network.
     */
    private var paymentDet: PaymentDet? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read first, so a history saved in savedInstanceState below overrides the
        // one passed in.
        if (arguments != null) {
            if (arguments!!.containsKey("history_acc")) {
                paymentHistory = arguments!!.getParcelable("history_acc")
            }
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("history_acc")) {
                paymentHistory = savedInstanceState.getParcelable("history_acc")
            }

            // PaymentDet comes only from saved state, never from arguments, so a first launch
            // always fetches it.
            if (savedInstanceState.containsKey(PAYMENT_DET_KEY)) {
                paymentDet = savedInstanceState.getParcelable(PAYMENT_DET_KEY)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pmt_comm_add_acc_step6_summary, container, false)

        bindViews(view)

        if (paymentHistory != null && paymentDet != null) {
            // the fragment's own view is not attached yet, so pass the inflated one
            bindViewsWithData(view)
            showContainers()
        } else {
            hideContainers()
            val paymentId = paymentHistory!!.paymentId
            getPaymentDet(paymentId!!)
        }


        return view
    }

    /**
     * Reuses a summary layout, so its progress bar and confirm button are hidden. Every summary
     * row drops its amount field, because the values here are text lines only.
     */
    fun bindViews(view: View) {

        (view.findViewById<View>(R.id.progress_bar) as ProgressHorizontalBar).visibility = View.GONE
        (view.findViewById<View>(R.id.confirm_button) as Button).visibility = View.GONE

        histItem = view.findViewById<View>(R.id.hist_item) as HistItem
        lineItemView = view.findViewById<RelativeLayout>(R.id.line)
        statusView = view.findViewById<View>(R.id.company_name) as PmtSummaryViewPDFNewDesign
        statusView.hideAmount()
        merchantView = view.findViewById<View>(R.id.client_number) as PmtSummaryViewNewDesign
        merchantView.hideAmount()
        detailsView = view.findViewById<View>(R.id.information) as PmtSummaryViewNewDesign
        detailsView.hideAmount()
        infoView = view.findViewById<View>(R.id.payment_system) as PmtSummaryViewNewDesign
        infoView.hideAmount()
        charge = view.findViewById<View>(R.id.charge) as PmtSummaryViewNewDesign
        charge.hideAmount()
        paymentView = view.findViewById<View>(R.id.automatic_payment) as PmtSummaryViewNewDesign
        paymentView.hideAmount()
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_comm_hist_open_title)
    }

    /**
     * Needs both paymentHistory and paymentDet to be non-null, and needs bindViews to have run. It
     * fills every section, then adjusts the PDF icon and the status row on the given root.
     */
    private fun bindViewsWithData(root: View) {
        statusView.setup(getString(R.string.pmt_summary_doc_status), arrayOf(paymentHistory!!.statusDesc), null)
        merchantView.setup(getString(R.string.pmt_comm_comp), arrayOf(paymentHistory!!.merchantName), null)

        // The payer shown is always the session's current customer, not a value from the payment.
        val payer = ConfigBeans.getInstance().sessionManager.currentCust.fullNameLocalized

        // A PAYFLY payment labels the reference as a 10-digit code and adds a fourth line with the
        // transaction reason. Any other category gets three lines, with a subscription-number
        // label. dueDate must match the ISO-like pattern with a numeric zone offset.
        val detailsText = if (paymentDet?.categoryType == "PAYFLY") {
            arrayOf(String.format(getString(R.string.pmt_comm_10_digit_code), paymentDet!!.merchantRefNo), String.format(getString(R.string.pmt_comm_payer), payer),
                    String.format(getString(R.string.pmt_comm_to_date), FibUtilities.dateToShortDate(FibUtilities.parseDate(paymentDet!!.dueDate, "yyyy-MM-dd'T'HH:mm:ssZ"))),
                    String.format(getString(R.string.pmt_comm_transaction_reason), paymentDet!!.merchantName)
            )
        } else {
            arrayOf(String.format(getString(R.string.pmt_comm_subscription_number_details), paymentDet!!.merchantRefNo), String.format(getString(R.string.pmt_comm_payer), payer),
                    String.format(getString(R.string.pmt_comm_to_date), FibUtilities.dateToShortDate(FibUtilities.parseDate(paymentDet!!.dueDate, "yyyy-MM-dd'T'HH:mm:ssZ")))
            )
        }

        detailsView.setup(getString(R.string.details), detailsText, null)

        // ONCE payments show the merchant name. Every other payment type shows the subscription
        // alias.
        val merchantName = if (paymentHistory!!.getPaymentType() == "ONCE")
            paymentHistory!!.merchantName else paymentHistory!!.subscriptionAlias

        // Built as the accounting-formatted amount, a single space, then the currency code.
        val pmtAmountDesc = FibUtilities.getAccountingFormat(paymentHistory!!.amount) + " " + paymentHistory!!.ccy

        val date = FibUtilities.dateToShortDate(paymentHistory!!.getPaymentDate())
        histItem.setupAmountAndDateCell(pmtAmountDesc, date)
        histItem.setupCellForHistPreview(merchantName, paymentHistory!!.getCategoryType())

        // The fee label appears both as the row title and as a prefix inside the row text,
        // followed by the formatted fee and the history currency.
        charge.setup(getString(R.string.fee), arrayOf(getString(R.string.fee) + " " + FibUtilities.getAccountingFormat(paymentDet!!.amountFee) + " " + paymentHistory!!.ccy), null)

        // Defaults to an empty string so that String.format never inserts the text "null" into the
        // invoice line.
        var longDesc = ""
        if (paymentDet!!.longDesc != null) {
            longDesc = paymentDet!!.longDesc
        }

        infoView.setup(getString(R.string.pmt_comm_pay_text_credit_noedit),
                arrayOf(String.format(getString(R.string.pmt_comm_pay_text_invoice), longDesc)),null)


        // Only a payFrom of exactly "ACCOUNT" gets the account label. Any other value, including
        // null, is labelled as a card payment.
        if (paymentDet!!.payFrom == "ACCOUNT") {
            paymentView.setup(String.format(getString(R.string.pmt_comm_pay_option)), arrayOf(getString(R.string.pmt_step1_from_acc), paymentHistory!!.payAccountDesc), null)

        }
        else
        {
            paymentView.setup(String.format(getString(R.string.pmt_comm_pay_option)), arrayOf(getString(R.string.pmt_comm_pay_from_card), paymentHistory!!.payAccountDesc), null)
        }

        // The PDF icon stays visible only when paymentStatus equals the text of the pmt_pr_success
        // string resource. The click listener below is attached either way.
        if (paymentDet!!.paymentStatus != getString(R.string.pmt_pr_success)) {
            val imageView = root.findViewById<View>(R.id.img_pdf) as ImageView
            imageView.visibility = View.GONE
        }
        (root.findViewById<View>(R.id.img_pdf) as ImageView).setOnClickListener(this)
        (root.findViewById<View>(R.id.company_name) as PmtSummaryViewPDFNewDesign).setBackgroundResource(R.color.color_background)
        (root.findViewById<View>(R.id.company_name) as PmtSummaryViewPDFNewDesign).setPadding(0,50,0,0)

    }

    /**
     * The null check is on the argument, but the formatted text uses paymentHistory's own
     * subscriptionAlias. A null argument yields the one-time payment title.
     */
    private fun generateSubscriptionAlias(subscriptionAlias: String?): String {
        return if (subscriptionAlias != null)
            String.format(getString(R.string.pmt_comm_pay_text_desc), paymentHistory!!.subscriptionAlias)
        else
            getString(R.string.pmt_comm_pay_once_title)
    }

    /**
     * The listener exists only while the fragment is attached to an activity. When detached, the
     * request runs with a null listener and no progress dialog is shown.
     */
    private fun getPaymentDet(paymentId: String) {
        val listener = activity?.let { RequestListener(it) }
        listener?.showProgressDialog(true)

        val request = GetPaymentDetRequest(paymentId)

        RestManager.execute(request, listener)
    }

    /**
     * MUNTAX category payments request the "TAX" document type. Every other category requests
     * "UTP".
     */
    private fun handlePdfClick() {
        pdfDownloader = activity?.let { UtilityPaymentPdfDownloader(it) }
        // municipal tax payments use the tax document type
        pdfDownloader!!.openPdf(paymentHistory!!.paymentId, if (paymentHistory!!.getCategoryType().equals("MUNTAX")) "TAX" else "UTP")
    }

    /**
     * Hides every detail container together while PaymentDet is being fetched, so no half-filled
     * rows appear.
     */
    private fun hideContainers() {
        histItem.visibility = View.GONE
        lineItemView.visibility = View.GONE
        statusView.visibility = View.GONE
        merchantView.visibility = View.GONE
        detailsView.visibility = View.GONE
        infoView.visibility = View.GONE
        paymentView.visibility = View.GONE
        charge.visibility = View.GONE
    }

    /**
     * Reveals the same eight containers that hideContainers hides, once data is bound.
     */
    private fun showContainers() {
        histItem.visibility = View.VISIBLE
        lineItemView.visibility = View.VISIBLE
        statusView.visibility = View.VISIBLE
        merchantView.visibility = View.VISIBLE
        detailsView.visibility = View.VISIBLE
        infoView.visibility = View.VISIBLE
        paymentView.visibility = View.VISIBLE
        charge.visibility = View.VISIBLE
    }

    /**
     * Saving both objects lets a recreated fragment render from the bundle instead of repeating
     * the network request. PaymentDet is saved even while it is still null.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("history_acc", paymentHistory)

        outState.putParcelable(PAYMENT_DET_KEY, paymentDet)
    }

    /**
     * Only the PDF icon is handled; clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_pdf -> handlePdfClick()

        }
    }

    /**
     * An inner class, so a successful response can write the fragment's paymentDet field and call
     * its binding methods.
     */
    private inner class RequestListener(activity: FragmentActivity) : BaseRequestListener<PaymentDet>(activity, null) {

        override fun onRequestSuccess(result: PaymentDet) {
            super.onRequestSuccess(paymentDet)
            paymentDet = result

            // Runs on the response callback, so it uses the fragment's current view and skips
            // rendering if that view no longer exists when the response arrives.
            val root = this@PmtHistPreviewNew.view ?: return
            bindViewsWithData(root)
            showContainers()
        }
    }

    companion object {

        /**
         * Bundle key for PaymentDet in saved state. The history item uses the literal key
         * "history_acc" in both arguments and saved state.
         */
        const val PAYMENT_DET_KEY = "payment_det_key"
    }
}
