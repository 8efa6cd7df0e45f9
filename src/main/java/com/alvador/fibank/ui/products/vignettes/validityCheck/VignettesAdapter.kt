/*
 * Shows the results of a vignette validity check as table rows, one per
 * CheckVignetteValidityResponseModel. Each row shows the localised vehicle class, vignette code,
 * start and end values, price with currency, and an active or inactive status with a green or red
 * dot.
 */
package com.alvador.fibank.ui.products.vignettes.validityCheck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.products.vignettes.models.CheckVignetteValidityResponseModel

class VignettesAdapter(val vignettes: Array<CheckVignetteValidityResponseModel>)
    : RecyclerView.Adapter<VignettesAdapter.ViewHolder>() {

    /**
     * These must equal the server values exactly. The first four are compared with vehicleClass
     * and ACTIVE is compared with status.
     */
    companion object {
        const val LIGHT_VEHICLE = "Light vehicle <= 3.5t"
        const val TRAILER = "Trailer / Caravan"
        const val TRUCK = "Truck"
        const val BUS = "Bus"
        const val ACTIVE = "Active"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_vignette_table, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = vignettes[position]
        val preferences = FibPrefsManager.getPreferences(FibApplication.getAppContext())
        preferences!!.getString("lang_descr", null)

        val viewItem = holder.itemView

        // vehicleClass must match one of the exact English constants. Any other value is shown
        // as received.
        viewItem.findViewById<TextView>(R.id.tableTextOnFirstRow).text = currentItem.vehicleClass
        if (currentItem.vehicleClass != null) {
            when (currentItem.vehicleClass) {
                LIGHT_VEHICLE -> viewItem.findViewById<TextView>(R.id.tableTextOnFirstRow).text = viewItem.context.getString(R.string.check_vignette_light_vehicle)
                TRAILER -> viewItem.findViewById<TextView>(R.id.tableTextOnFirstRow).text = viewItem.context.getString(R.string.check_vignette_trailer)
                BUS -> viewItem.findViewById<TextView>(R.id.tableTextOnFirstRow).text = viewItem.context.getString(R.string.select_vehicle_fourth_type)
                TRUCK -> viewItem.findViewById<TextView>(R.id.tableTextOnFirstRow).text = viewItem.context.getString(R.string.select_vehicle_third_type)
            }
        }

        viewItem.findViewById<TextView>(R.id.tableTextOnSecondRow).text = currentItem.vignetteCode
        // Keeps at most the first ten characters of the formatted validity values. Shorter strings
        // pass through unchanged.
        viewItem.findViewById<TextView>(R.id.tableTextOnThirdRow).text = currentItem.validityStartFormatted?.take(10)
        viewItem.findViewById<TextView>(R.id.tableTextOnFourthRow).text = currentItem.validityEndFormatted?.take(10)
        // Checks for a whole-number price by taking the price modulo its integer part, and price
        // must be non-null here. For example, 15.0 % 15 = 0.0 shows "15 EUR", while 15.5 % 15 =
        // 0.5 shows "15.50 EUR". A price below 1, such as 0.5, gives 0.5 % 0 = NaN, which is not
        // 0.0, so it takes the two-decimal branch.
        if (currentItem.price!!.toDouble() % currentItem.price!!.toDouble().toInt() == 0.0) {
            viewItem.findViewById<TextView>(R.id.tableTextOnFifthRow).text = "${currentItem.price!!.toDouble()
                    .toInt()} ${currentItem.currency}"
        } else {
            // String.format uses the device's default locale, so the decimal separator follows the
            // device locale.
            viewItem.findViewById<TextView>(R.id.tableTextOnFifthRow).text = "${String.format("%.2f",currentItem.price!!.toDouble())} ${currentItem.currency}"
        }



        // Only the exact string "Active" counts as active; null or any other status shows the
        // inactive state. Both dots get their visibility set in every branch because recycled
        // holders keep the state of their previous item.
        if (currentItem.status == ACTIVE) {
            //active
            viewItem.findViewById<ImageView>(R.id.green_dot).visibility = View.VISIBLE
            viewItem.findViewById<ImageView>(R.id.red_dot).visibility = View.GONE
            viewItem.findViewById<TextView>(R.id.tableTextOnSixthRow).text = viewItem.context.getString(R.string.check_vignette_active)
        } else {
            viewItem.findViewById<ImageView>(R.id.green_dot).visibility = View.GONE
            viewItem.findViewById<ImageView>(R.id.red_dot).visibility = View.VISIBLE
            viewItem.findViewById<TextView>(R.id.tableTextOnSixthRow).text = viewItem.context.getString(R.string.check_vignette_inactive)
        }

    }

    override fun getItemCount(): Int {
        return vignettes.size
    }
}
