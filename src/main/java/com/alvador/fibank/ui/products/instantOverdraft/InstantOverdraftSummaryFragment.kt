/*
 * Shows a read-only summary of an instant overdraft request and lets the user open its PDF.
 * onCreate reads the preview response from the fragment arguments into pmtDocument. onViewCreated
 * then calls bindView, which styles the title of six summary rows, fills each row with a label and
 * values taken from that response, and hides the edit button and amount area of every row. The
 * fragment lifecycle runs onCreate before onViewCreated, so pmtDocument is already set when
 * bindView reads it. The download button builds a PaymentPdfDownloader on each tap and opens the
 * PDF for the document's id.
 */
package com.alvador.fibank.ui.products.instantOverdraft

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alvador.fibank.R
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftPreview
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.PaymentPdfDownloader

class InstantOverdraftSummaryFragment : FibFragment() {
    /**
     * Assigned only inside the download click listener, where a new instance replaces the old one
     * on every tap; nothing else in this class reads it.
     */
    private lateinit var pdfDownloader: PaymentPdfDownloader
    /**
     * Stays null when the fragment has no arguments, and every read in bindView goes through safe
     * calls on it.
     */
    private var pmtDocument: GetInstantOverdraftPreview.GetInstantOverdraftResponce? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_instant_overdraft_summary, container, false)
    }

    /**
     * Runs before onCreateView and onViewCreated, so the parcelable read here is available to
     * bindView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pmtDocument = it.getParcelable("")
        }
    }

    /**
     * The screen title comes from a string resource, not from the loaded document.
     */
    override fun getTitle(): String {
        return getString(R.string.pmt_doc_processed_tittle)
    }

    /**
     * bindView calls requireView(), so it can only run once the inflated view exists, which is why
     * it is called here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    /**
     * Works in two passes over the same six rows: first it shows each row and its shadow and
     * restyles the row title, then it fills each row's content. The rows are looked up again by id
     * at each step.
     */
    private fun bindView() {
        requireView().findViewById<ImageView>(R.id.download_pdf_btn).setOnClickListener {
            // requireActivity() throws if the fragment is no longer attached when the tap is
            // handled. The id is read at click time, so it reflects whatever pmtDocument holds
            // then.
            pdfDownloader = PaymentPdfDownloader(requireActivity())
            val docId =
                pmtDocument?.typCreditReqPreview?.infoPreview?.docId
            pdfDownloader.openPdf(docId!!, docId)
        }

        // Status (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).visibility =
            View.VISIBLE
        // Each summary row has a companion RelativeLayout shadow that is made visible together
        // with the row.
        requireView().findViewById<RelativeLayout>(R.id.status_shadow).visibility =
            View.VISIBLE
        // Restyles the title TextView inside the status row to the blue_container colour, and the
        // next steps set it to a plain style.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        // TextView.textSize is set in scaled pixels (sp), so this title follows the user's font
        // scale.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        // A null family with Typeface.NORMAL makes TextView pick the default typeface in regular
        // style, overriding any bold set by the row layout.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Doc Id (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).visibility =
            View.VISIBLE
        // The doc id row and the four rows below it repeat the status row's steps: show the row
        // and its shadow, then set the title colour, a 16sp size and a normal style.
        requireView().findViewById<RelativeLayout>(R.id.doc_id_shadow).visibility =
            View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Document Name (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.doc_name_shadow).visibility =
            View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Account Data (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.acc_data_shadow).visibility =
            View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Limit (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.limit_shadow).visibility =
            View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Date (sub title)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).visibility =
            View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.date_shadow).visibility =
            View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date)
            .findViewById<TextView>(R.id.title)
            .setTextColor(
                resources.getColor(R.color.blue_container)
            )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date)
            .findViewById<TextView>(R.id.title)
            .textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date)
            .findViewById<TextView>(R.id.title)
            .setTypeface(null, Typeface.NORMAL)

        // Document Status (sub title)
        val singingInfo = pmtDocument?.typCreditReqPreview?.singingInfo
        // The status shows only the last signing entry. A null or empty list leaves the value
        // empty. The entry itself may be null, in which case toString() gives the text "null".
        if (!singingInfo.isNullOrEmpty()) {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).setup(
                getString(R.string.pmt_summary_doc_status),
                arrayOf(singingInfo.last()?.processStatus.toString()),
                null
            )
        } else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).setup(
                getString(R.string.pmt_summary_doc_status),
                arrayOf(""),
                null
            )
        }
        // Every row in this screen is read-only, so its edit button is hidden and its amount area
        // is removed.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status)
            .hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).hideAmount()

        // Document Id
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).setup(
            getString(R.string.pmt_doc_number), arrayOf(
                pmtDocument?.typCreditReqPreview?.infoPreview?.docId.toString()
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id)
            .hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).hideAmount()

        // Document Name
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).setup(
            getString(R.string.iod_summary_doc_name),
            arrayOf(
                pmtDocument?.typCreditReqPreview?.creditReq?.creditProduct.toString()
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name)
            .hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).hideAmount()

        // Account Data
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data).setup(
            getString(R.string.cash_desk_in_acc),
            arrayOf(
                ("<span style=\"color:black\">" + pmtDocument?.typCreditReqPreview?.creditReq?.account + " " + pmtDocument?.typCreditReqPreview?.creditReq?.ccy + "</span>"),
                getString(R.string.acc),
                pmtDocument?.typCreditReqPreview?.creditReq?.account.toString()
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data)
            .hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.acc_data)
            .hideAmount()

        // Limit
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit).setup(
            getString(R.string.iod_summary_limit),
            arrayOf(
                ("<span style=\"color:black\">" + getString(R.string.amount) + "</span> " + pmtDocument?.typCreditReqPreview?.creditReq?.creditAmount),
                ("<span style=\"color:black\">" + getString(R.string.choose_currency) + "</span> " + pmtDocument?.typCreditReqPreview?.creditReq?.ccy)
            ),
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit)
            .hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.limit).hideAmount()

        // Date
        if (!singingInfo.isNullOrEmpty()) {
            // The date also comes from the last signing entry, matching the status row above.
            val dateStr = singingInfo.last()?.statusDate
            // Takes the first ten characters of statusDate and splits them on '-' into three
            // parts.
            val date = dateStr?.substring(0, 10)?.split(*charArrayOf('-'))
            val daySubStr: String? = date?.get(0)
            val monthSubStr: String? = date?.get(1)
            val yearSubStr: String? = date?.get(2)
            // The parts are shown in reverse order joined by slashes, so a date stored as P1-P2-P3
            // is displayed as P3/P2/P1.
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).setup(
                getString(R.string.pmt_execution_date),
                arrayOf("$yearSubStr/$monthSubStr/$daySubStr"),
                null
            )
        } else {
            // When there is no signing information, the date row still appears with its label and
            // an empty value.
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).setup(
                getString(R.string.pmt_execution_date),
                arrayOf(""),
                null
            )
        }

        // Hides the edit button and amount area of the date row, the same as for the rows above.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).hideAmount()
    }
}
