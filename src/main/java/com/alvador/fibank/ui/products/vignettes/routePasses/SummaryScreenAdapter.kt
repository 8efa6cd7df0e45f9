/*
 * Shows each route pass in RoutePassesModel as a card: the front holds a summary, and the back
 * holds edit and delete buttons. onBindViewHolder builds the summary rows as small HTML strings
 * and hands them to PmtSummaryViewNewDesign.setup. The rows are waypoints, vehicle class, axles
 * when set, country, registration, route type, start date and price. Tapping the front flips the
 * card to the back, and tapping the back or the close icon flips it to the front again. Edit
 * writes the position into the shared model before calling the listener. Delete flips the card
 * closed and reports the position; the adapter itself does not remove the entry from routePasses.
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign
import com.alvador.fibank.util.FibUtilities

class SummaryScreenAdapter(val context: Context,
                           private val model: RoutePassesModel)
    : RecyclerView.Adapter<SummaryScreenAdapter.ViewHolder>() {

    /**
     * editClicked takes no position because the holder has already stored it in
     * model.currentRoutePassIndex, while deleteClicked passes the position directly.
     */
    interface ItemClickListener {
        fun editClicked()
        fun deleteClicked(position: Int)
    }

    var listener: ItemClickListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frontView: View = view.findViewById(R.id.front_view)
        val backView: View = view.findViewById(R.id.back_view)
        val title: TextView = view.findViewById(R.id.title_tv)
        val closeOptionsBtn: ImageView = view.findViewById(R.id.title_image)
        val editBtn: ImageView = view.findViewById(R.id.back_image_edit)
        val deleteBtn: ImageView = view.findViewById(R.id.back_image_delete)
        val infoPreview: PmtSummaryViewNewDesign = view.findViewById(R.id.info_preview)

        /**
         * INVISIBLE rather than GONE keeps the hidden face in the layout, so each flip only swaps
         * which face can be seen.
         */
        fun openOptions() {
            frontView.visibility = View.INVISIBLE
            backView.visibility = View.VISIBLE
        }

        fun closeOptions() {
            frontView.visibility = View.VISIBLE
            backView.visibility = View.INVISIBLE
        }

        /**
         * The index is written before the listener runs, so the listener can read the chosen pass
         * from the model.
         */
        fun editClicked(position: Int) {
            model.currentRoutePassIndex = position
            listener?.editClicked()
        }

        /**
         * Closing first means a holder that gets reused does not stay on its back face.
         */
        fun deleteClicked(position: Int) {
            closeOptions()
            listener?.deleteClicked(position)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_view_route_pass_summary, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val routePass = model.routePasses[position]
        // With only one pass the title takes an empty argument and carries no number; with three
        // passes, the row at position 1 gets "2".
        holder.title.text = if (model.routePasses.size == 1) context.getString(R.string.vignette_route_fee, "") else context.getString(R.string.vignette_route_fee, (position+1).toString())
        var waypointsString = ""
        // This joins the names with a numbered prefix and separates all but the last with a comma,
        // so ["A","B"] gives "1. A, 2. B", and an empty array leaves an empty string.
        routePass.cityNamesArray.forEachIndexed { index, name ->
            waypointsString += if (index == routePass.cityNamesArray.lastIndex) {
                "${index+1}. $name"
            } else {
                "${index+1}. $name, "
            }
        }

        // Any weight not matched below, including null, leaves the vehicle class blank.
        var vehicleClassStr = ""
        when(routePass.selectedWeight) {
            RoutePassesModel.Weight.LESS_THAN_THREE_TONS -> vehicleClassStr = context.resources.getString(R.string.vignette_route_pass_summary_vehicle_truck_3t)
            RoutePassesModel.Weight.MORE_THAN_THREE_TONS -> vehicleClassStr = context.resources.getString(R.string.vignette_route_pass_summary_vehicle_truck_12t)
            RoutePassesModel.Weight.SMALL_PASSENGER_VEHICLE -> vehicleClassStr = context.resources.getString(R.string.vignette_route_pass_summary_vehicle_bus_3t)
            RoutePassesModel.Weight.LARGE_PASSENGER_VEHICLE -> vehicleClassStr = context.resources.getString(R.string.vignette_route_pass_summary_vehicle_bus_12t)
            else -> {}
        }

        // Every value other than SHORTEST, including null, shows the fastest label.
        val routeTypeStr = if (routePass.routeTypeSelected == RoutePassesModel.RouteType.SHORTEST) context.resources.getString(R.string.vignette_route_passes_shortest) else context.resources.getString(R.string.vignette_route_passes_fastest)
        // When there is no start date, a placeholder string is shown instead.
        val dateStr = if (routePass.selectedStartDate != null) FibUtilities.dateToShortDate(routePass.selectedStartDate) else context.resources.getString(R.string.vignette_route_pass_summary_date)

        holder.infoPreview.apply {
            this.hideAmount()
            var summaryInfoItems = if (routePass.selectedAxles != null) {
                // The axles row appears only when selectedAxles is set, and FIVEPLUS shows as
                // "5/5+". routePrice must read "<number> <currency>", so "12.5 EUR" splits into
                // "12.5", which is parsed as a Double, and "EUR". Without a space, get(1) throws
                // an index error, and a first token that is not a number throws
                // NumberFormatException.
                arrayOf(
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_waypoints)}</b></span> $waypointsString",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_vehicle_class)}</b></span> $vehicleClassStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_axles_count)}</b></span> ${if (routePass.selectedAxles != RoutePassesModel.Axles.FIVEPLUS) (routePass.selectedAxles?.value) else "5/5+"}",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_country)}</b></span> ${routePass.selectedCountry}",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_lpn)}</b></span> ${routePass.inputtedRegistration}",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_route_type)}</b></span> $routeTypeStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_start_date)}</b></span> $dateStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_price)}</b></span> ${roundOffDecimal(routePass.routePrice.split(' ').get(0).trim().toDouble())} ${routePass.routePrice.split(' ').get(1).trim()}"
                )
            } else {
                // These are the same rows without the axles line, so there are seven entries
                // instead of eight.
                arrayOf(
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_waypoints)}</b></span> $waypointsString",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_vehicle_class)}</b></span> $vehicleClassStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_country)}</b></span> ${routePass.selectedCountry}",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_lpn)}</b></span> ${routePass.inputtedRegistration}",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_route_type)}</b></span> $routeTypeStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_start_date)}</b></span> $dateStr",
                    "<span style=\"color:black\"><b>${this@SummaryScreenAdapter.context.getString(R.string.vignette_price)}</b></span> ${roundOffDecimal(routePass.routePrice.split(' ').get(0).trim().toDouble())} ${routePass.routePrice.split(' ').get(1).trim()}"
                )
            }
            // A null title and a null sub-detail list leave only the detail rows built above.
            this.setup(
                title = null,
                detailTextList = summaryInfoItems,
                subDetailTextList = null
            )
        }

        // The click handlers are set again on every bind, which replaces any handlers left on a
        // reused holder.
        holder.frontView.setOnClickListener {
            holder.openOptions()
        }

        holder.backView.setOnClickListener {
            holder.closeOptions()
        }

        holder.closeOptionsBtn.setOnClickListener {
            holder.closeOptions()
        }

        holder.editBtn.setOnClickListener {
            holder.editClicked(position)
        }

        holder.deleteBtn.setOnClickListener {
            holder.deleteClicked(position)
        }
    }

    /**
     * There is one card per entry in the model, so the adapter reads the live list size each time
     * it asks for the count.
     */
    override fun getItemCount() = model.routePasses.size

    private fun roundOffDecimal(number: Double): String {
        return String.format("", number)
    }
}
