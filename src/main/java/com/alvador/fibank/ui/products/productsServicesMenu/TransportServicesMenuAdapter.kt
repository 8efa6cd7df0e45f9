/*
 * Shows the transport menu elements in a RecyclerView, with each row displaying the element name
 * plus an icon and click action chosen by the marker its stringId contains. A tap creates a new
 * destination fragment and passes it to the TransportAdapter listener, which does the navigation.
 * Row views are created by ProductsServicesElementListView.inflate.
 */
package com.alvador.fibank.ui.products.productsServicesMenu

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.products.compensatoryFees.CompensatoryFeesCheckFragment
import com.alvador.fibank.ui.products.productsServicesMenu.views.ProductsServicesElementListView
import com.alvador.fibank.ui.products.vignettes.buyVignette.ChooseTypeAndVehicleVignetteStep1
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.products.vignettes.myVehicles.MyVehiclesFragment
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassStep1
import com.alvador.fibank.ui.products.vignettes.validityCheck.CheckVignetteValidityFragment

/**
 * Each adapter position is used directly as an index into transportList.
 */
class TransportServicesMenuAdapter(private val transportList: List<MenuElement>, private val listener: TransportAdapter) : RecyclerView.Adapter<TransportServicesMenuAdapter.TransportViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportViewHolder {
        val elementListView = ProductsServicesElementListView.inflate(parent)
        return TransportViewHolder(elementListView)
    }

    override fun onBindViewHolder(holder: TransportViewHolder, position: Int) {
        holder.elementListView.findViewById<TextView>(R.id.itemProductElementText).text = transportList[position].name
        val stringId = transportList[position].stringId


        // The checks run in order and the first match wins, so a stringId containing both
        // T_VIGNETTE and MY_VEHICLES gets the vignette row.
        if (stringId.contains(T_VIGNETTE)) {
            holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_e_vignette)
            // Each tap builds a new fragment, and the vignette flow starts from an empty list and
            // a new Vignette.
            holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener { listener.goToElementFragment(ChooseTypeAndVehicleVignetteStep1(arrayListOf(), Vignette())) }
        } else
            if (transportList[position].stringId.contains(ROUTE_PASSES)) {
                holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_route_passes)
                holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {listener.goToElementFragment(RoutePassStep1())}
            } else
                if (transportList[position].stringId.contains(COMPENSATORY_FEES)) {
                    holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_compensatory_fees)
                    holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {listener.goToElementFragment(CompensatoryFeesCheckFragment())}
                } else
                    if (transportList[position].stringId.contains(CHECK_VIGNETTE_VALIDITY)) {
                        holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_evignette_validation)
                        holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {listener.goToElementFragment(CheckVignetteValidityFragment())}
                    } else
                        if (transportList[position].stringId.contains(MY_VEHICLES)) {
                            holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_my_vehicles)
                            holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {listener.goToElementFragment(MyVehiclesFragment())}
                        } else {
                            // Unmatched ids clear the icon and listener, because holders are
                            // recycled and would otherwise keep the previous row's image and click
                            // action.
                            holder.elementListView.findViewById<ImageView>(R.id.itemProductElementImage).setImageDrawable(null)
                            holder.elementListView.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener(null)
                        }
    }

    override fun getItemCount(): Int {
        return transportList.size
    }

    /**
     * Keeps the typed row view, although child views are still looked up by id on every bind.
     */
    inner class TransportViewHolder(val elementListView: ProductsServicesElementListView) : RecyclerView.ViewHolder(elementListView)

    /**
     * Implemented by the host, which receives the newly created fragment from a tapped row and
     * navigates to it.
     */
    interface TransportAdapter {
        fun goToElementFragment(f: Fragment)
    }

    /**
     * These markers are matched with contains, so they may appear anywhere in a stringId.
     */
    companion object {
        private const val T_VIGNETTE = "T_VIGNETTE"
        private const val ROUTE_PASSES = "ROUTE_PASSES"
        private const val COMPENSATORY_FEES = "COMPENSATORY_FEES"
        private const val CHECK_VIGNETTE_VALIDITY = "CHECK_VIGNETTE_VALIDITY"
        private const val MY_VEHICLES = "MY_VEHICLES"
    }
}
