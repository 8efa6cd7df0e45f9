/*
 * Shows a read-only summary of a card redirection preview. onCreate takes the parcelled response
 * from the fragment arguments and decides between courier and office delivery. onViewCreated then
 * styles and fills seven summary rows from that response. The response and the isCourier flag are
 * the only state shared between the two callbacks, so onCreate has to run first. A missing field
 * along the nullable chain usually shows up as the literal text "null" in its row instead of
 * failing; the exceptions are noted at the status and date rows.
 */
package com.alvador.fibank.ui.cardActivation.cardRenewal

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.PaymentPdfDownloader

class CardRedirectionPreviewSummaryFragment : FibFragment() {

    /**
     * Set once in onCreate from the arguments key. It stays null when there are no arguments or no
     * value under that key, and every read in bindView goes through safe calls.
     */
    private var cardRedResponse: CardRedirectionPreviewSummaryResponseModel? = null
    private lateinit var pdfDownloader: PaymentPdfDownloader
    /**
     * Defaults to courier and is recomputed in onCreate. bindView uses it to choose which address
     * lines the shipment row shows.
     */
    private var isCourier = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cardRedResponse =
                it.getParcelable("card_redirection_preview_summary_response_model")
        }

        val wayOfGettingCard =
            cardRedResponse?.typCardRedPreview?.typCardRedData?.wayOfGettingCard

        // Only an exact, case-sensitive match with OFFICE selects office pickup. A null value, for
        // example from a missing response, or any other string counts as courier.
        isCourier = wayOfGettingCard != WAY_OF_GETTING_CARD_OFFICE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.card_redirection_summary, container, false)
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_doc_processed_tittle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView finds every row through requireView, so it can only run once the layout from
        // onCreateView exists, not in onCreate.
        bindView()
    }

    /**
     * The first pass makes each row (and, where present, its shadow container) visible and
     * restyles the row's inner title TextView to blue_container, 16sp and normal weight. The
     * second pass calls setup on each row with a label and an array of value lines, then hides
     * that row's edit button and amount.
     */
    private fun bindView() {

        // processStatus

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.status_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)
        // The PDF download button is hidden, so this summary offers no download action.
        requireView().findViewById<ImageView>(R.id.download_pdf_btn).visibility = View.GONE

        // docId

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.doc_id_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // docName

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.doc_name_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // cardData

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.card_data_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // currOffice

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // shipment

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.shipment_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // date

        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.date_shadow).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.blue_container))
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).findViewById<TextView>(R.id.title).textSize = 16f
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).findViewById<TextView>(R.id.title).setTypeface(null, Typeface.NORMAL)

        // The status comes from the first singingInfo entry. A null anywhere in the chain gives
        // the text "null", but an empty singingInfo makes first() throw NoSuchElementException.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).setup(getString(R.string.renewal_preview_status), arrayOf(cardRedResponse?.typCardRedPreview?.singingInfo?.first()?.processStatus.toString()), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).setup(getString(R.string.renewal_preview_doc_id), arrayOf(cardRedResponse?.typCardRedPreview?.infoPreview?.docId.toString()), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_id).hideAmount()
        // Unlike the other rows, the document name is a fixed string resource and does not come
        // from the response.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).setup(getString(R.string.renewal_preview_doc_name), arrayOf(getString(R.string.card_redi)), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_name).hideAmount()
        // Each value line is a localized label wrapped in a black span, followed by the response
        // field. A null field therefore appears as "null" after its label.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).setup(getString(R.string.renewal_preview_card_data), arrayOf("<span style=\"color:black\">${getString(R.string.renewal_preview_type)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.cardType}", "<span style=\"color:black\">${getString(R.string.renewal_preview_number)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.cardNum}"), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.card_data).hideAmount()
        // The current office row shows the previous office name from the response, whatever the
        // delivery method.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).setup(getString(R.string.renewal_preview_curr_office), arrayOf("<span style=\"color:black\">${getString(R.string.renewal_preview_office)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.prevOfficeName}"), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.curr_office).hideAmount()
        // Courier delivery gives three lines (town, postal code, address). Office pickup gives two
        // lines (city, office name).
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).setup(
            getString(R.string.renewal_preview_shipment),
            if (isCourier) {
                arrayOf(
                    "<span style=\"color:black\">${getString(R.string.renewal_preview_town)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.occupiedArea}",
                    "<span style=\"color:black\">${getString(R.string.renewal_preview_postal_code)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.postalCode}",
                    "<span style=\"color:black\">${getString(R.string.renewal_preview_address)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.address}",
                )
            } else {
                arrayOf(
                    "<span style=\"color:black\">${getString(R.string.renewal_preview_city)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.cityName}",
                    "<span style=\"color:black\">${getString(R.string.renewal_preview_office)}</span> ${cardRedResponse?.typCardRedPreview?.typCardRedData?.officeName}",
                )
            },
            null
        )
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.shipment).hideAmount()
        // Takes the first ten characters of dateOfExecution and splits them on '-'. A string
        // shorter than ten characters makes substring throw StringIndexOutOfBoundsException. Fewer
        // than three parts make get(2) throw IndexOutOfBoundsException.
        val fullDate = cardRedResponse?.typCardRedPreview?.dateOfExecution?.substring(0,10)?.split(*charArrayOf('-'))
        val month = fullDate?.get(0)
        val day = fullDate?.get(1)
        val year = fullDate?.get(2)
        // The three parts are printed in reverse order. An input starting "aaaa-bb-cc" becomes
        // "cc/bb/aaaa", and a null dateOfExecution becomes "null/null/null".
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).setup(getString(R.string.renewal_preview_date), arrayOf("$year/$day/$month"), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).hideEditButton(View.GONE)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.date).hideAmount()
    }

    companion object {
        /**
         * Matched exactly against wayOfGettingCard in onCreate. Every other value, including null,
         * means courier delivery.
         */
        const val WAY_OF_GETTING_CARD_OFFICE = "OFFICE"
    }
}
