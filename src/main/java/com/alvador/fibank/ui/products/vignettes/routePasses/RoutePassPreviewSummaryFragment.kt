/*
 * Shows the summary screen for a paid route-pass document. onCreate reads the response model,
 * summary type and payment document from the arguments. Once the view exists, loadData requests
 * the current route status by document id. On success the listener stores the status and payment
 * reference, then bindViews fills the summary rows and a RecyclerView with one row per route pass.
 * The arguments must be read before the view is created, because loadData and bindViews
 * dereference pmtDocument and routePassResponse with !!.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.PmtDocument
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.vignettes.GetCurRouteStatusRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import java.text.SimpleDateFormat
import java.util.TimeZone

class RoutePassPreviewSummaryFragment : FibFragment() {
    /**
     * Comes from the arguments, not from the request. bindViews reads the passes, payment method,
     * email and amount from it.
     */
    private var routePassResponse: RoutesStatusResponseModel? = null
    private var pmtDocument: PmtDocument? = null
    private var summaryType: String? = null
    /**
     * Set from the request result just before bindViews runs. It becomes an empty string when the
     * server returns no value.
     */
    private var statusText: String = ""
    private var referenceText: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_route_pass_preview_summary, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "pmt_doc" entry must be present. Without it, loadData fails on the !! dereference.
        arguments?.let {
            routePassResponse = it.getParcelable(ROUTE_PASS_PREVIEW_SUMMARY_RESPONSE_MODEL)
            summaryType = it.getString("sum_type")
            pmtDocument = it.getParcelable("pmt_doc")
        }
    }

    override fun getTitle(): String {
        return getString(R.string.pmt_doc_processed_tittle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent on each view creation, so a recreated view fetches the status again.
        loadData()
    }

    private fun loadData() {
        val request = RequestListener(activity)
        // The progress dialog stays up until onRequestSuccess calls dismissLoader.
        request.showProgressDialog()
        val service = GetCurRouteStatusRequest(pmtDocument!!.docId)
        RestManager.execute(service, request)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
       val routePass: PmtSummaryViewNewDesign = view.findViewById(R.id.route_pass)
    }

    private fun bindViews() {
        // The content container is made visible only here, after data has arrived.
        requireView().findViewById<LinearLayout>(R.id.layout).visibility = View.VISIBLE
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_number).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.reference).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.remitter).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.account).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.amount_field).hideAmount()
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.status).setup(getString(R.string.check_vignette_table_sixth), arrayOf(statusText), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.doc_number).setup(getString(R.string.pmt_doc_number), arrayOf(pmtDocument!!.docId), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.reference).setup(getString(R.string.vignette_reference), arrayOf(referenceText), null)
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.remitter).setup(getString(R.string.virtual_card_ordering_customer), arrayOf(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getFullNameLocalized()), null)
        // Only an exact "ACCOUNT" value selects the account label. Any other payFrom value takes
        // the card branch.
        if(routePassResponse!!.payFrom.equals(ACCOUNT)) {
            // The label part sits inside a black span, and the account or card description follows
            // it.
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.account).setup(getString(R.string.way_of_payment), arrayOf("<span style=\"color:black\">"+getString(R.string.vignette_from_acc) + "</span> "+ routePassResponse!!.accountCardDesc!!), null)
        }
        else {
            requireView().findViewById<PmtSummaryViewNewDesign>(R.id.account).setup(getString(R.string.way_of_payment), arrayOf("<span style=\"color:black\">"+getString(R.string.vignette_from_card) + "</span> "+ routePassResponse!!.accountCardDesc!!), null)
        }
        val adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_view_route_pass_preview, parent, false)
                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                // A null pass list gives zero rows.
                return if (routePassResponse?.routePasses == null) 0 else routePassResponse?.routePasses!!.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = routePassResponse!!.routePasses!![position]
                var waypoints =""
                // Each address is cut at its first comma and numbered from 1, with ", " between
                // entries but not after the last. For example, "Sofia, BG" and "Plovdiv, BG" give
                // "1. Sofia, 2. Plovdiv".
                item.selectedLocations!!.forEachIndexed{index, it -> waypoints += if (index == item.selectedLocations!!.lastIndex) "${index+1}. ${it.address.split(',')[0]}" else "${index+1}. ${it.address.split(',')[0]}, " }
                // The activation time is shown in the EET zone, whatever the device zone is.
                val tz = TimeZone.getTimeZone("EET")
                val dateTimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
                dateTimeFormat.timeZone = tz
                val startdate = dateTimeFormat.format(item.activationDate!!)

                // A single pass gets a title with an empty number and the plain labels. With
                // several passes, the title carries position+1 (the third row shows "3") and the
                // docs_ labels are used.
                val isSinglePass = (routePassResponse?.routePasses?.size == 1)
                if(isSinglePass)
                {
                    holder.routePass.setup(getString(R.string.vignette_route_fee,""), arrayOf("<span style=\"color:black\">" + getString(R.string.vignette_waypoints) +"</span> "+ waypoints,
                        "<span style=\"color:black\">" + getString(R.string.vehicle_type)+"</span> " + item.vehicleTypeDesc,
                        "<span style=\"color:black\">" + getString(R.string.vignette_lpn)+"</span> " + item.lpn,
                        "<span style=\"color:black\">" + getString(R.string.vignette_route_type)+"</span> " + item.routeTypeScreenValue,
                        "<span style=\"color:black\">" + getString(R.string.docs_vignette_start_date)+"</span> " + startdate),null)
                }
                else
                {
                    holder.routePass.setup(getString(R.string.vignette_route_fee,(position+1).toString()), arrayOf("<span style=\"color:black\">"+getString(R.string.docs_vignette_waypoints)+"</span> "+ waypoints,
                        "<span style=\"color:black\">"+getString(R.string.docs_vehicle_type)+"</span> "+ item.vehicleTypeDesc,
                        "<span style=\"color:black\">"+getString(R.string.vignette_lpn)+"</span> "+ item.lpn,
                        "<span style=\"color:black\">"+getString(R.string.vignette_route_type)+"</span> "+ item.routeTypeScreenValue,
                        "<span style=\"color:black\">"+getString(R.string.docs_vignette_start_date)+"</span> "+ startdate),null)
                }

                // Called after setup, so the row shows only its title and detail lines.
                holder.routePass.hideAmount()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.route_passes_rv).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.route_passes_rv).adapter = adapter
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.personal_details).setup(getString(R.string.reg_personal_detail), arrayOf("<span style=\"color:black\">"+getString(R.string.vignettes_reg_email)+"</span> "+ routePassResponse!!.email!!), null)
        val tz = TimeZone.getTimeZone("EET")
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        dateFormat.timeZone = tz
        // The amount is turned to text, trimmed, parsed as a Double and shown with two decimals,
        // so 12.5 becomes "12.50". The currency is taken from the first route pass. The execution
        // date is formatted as dd/MM/yyyy in EET.
        requireView().findViewById<PmtSummaryViewNewDesign>(R.id.amount_field).setup(getString(R.string.pmt_amount), arrayOf(roundOffDecimal(routePassResponse!!.allAmount.toString().trim().toDouble()),"<span style=\"color:black\">"+getString(R.string.route_pass_ccy)+"</span> "+ routePassResponse!!.routePasses?.get(0)?.priceCurrency,dateFormat.format(pmtDocument!!.dateOfExecuting)), null)
    }
    private fun roundOffDecimal(number: Double): String {
        // String.format uses the default locale, so the decimal separator follows it; 12.5 shows
        // as "12,50" under a locale that uses commas.
        return String.format("%.2f", number)
    }

    /**
     * Declared inner so the callback can write statusText and referenceText and call bindViews on
     * this fragment.
     */
    private inner class RequestListener internal constructor(activity: FragmentActivity?) : BaseRequestListener<RoutesStatusResponseModel>(activity, null) {
        override fun onRequestSuccess(result: RoutesStatusResponseModel) {
            super.onRequestSuccess(result,false)
            dismissLoader()
            statusText = result.tpStatus ?: ""
            referenceText = result.paymentId ?: ""
            // The response can arrive after the view is destroyed. In that case binding is
            // skipped, since the requireView calls in bindViews would throw.
            if (this@RoutePassPreviewSummaryFragment.view != null) bindViews()
        }
    }

    companion object
    {
        // Argument key under which the caller stores the RoutesStatusResponseModel parcelable.
        const val ROUTE_PASS_PREVIEW_SUMMARY_RESPONSE_MODEL = "route_pass_preview_summary_response_model"
        const val CARD = "CARD"
        const val ACCOUNT ="ACCOUNT"
    }
}
