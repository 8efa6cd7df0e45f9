/*
 * Shows a list of RoutePassesModel.City entries, one row per city, each row inflated from
 * cash_deposit_ccy_item and holding a single text label. Each row's holder registers itself as its
 * own click handler and passes taps, with the row's adapter position, to the optional
 * ItemClickListener set on the adapter. Binding hides the divider on the first row and hides the
 * label when a city's address is the literal text "null".
 */
package com.alvador.fibank.ui.products.vignettes.routePasses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.products.vignettes.models.RoutePassesModel

/**
 * The array is public and mutable, so a caller can swap the cities without creating a new adapter.
 */
class Step1CitiesRecyclerAdapter(private val context: Context, var array: Array<RoutePassesModel.City>) : RecyclerView.Adapter<Step1CitiesRecyclerAdapter.ViewHolder>() {

    /**
     * Stays null until a caller assigns it, and the safe call then drops taps without error.
     */
    var listener: ItemClickListener? = null
    private var selectedItemPos: Int = ITEM_NOT_SELECTED

    companion object {
        const val ITEM_NOT_SELECTED = -1
    }
    interface ItemClickListener {
        fun onRecyclerItemClick(view: View, position: Int)
    }

    //Initializing the view holder
    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val tvName = v.findViewById<TextView>(R.id.cash_ccy_tv)
        val shadowLine = v.findViewById<View>(R.id.shadowLine)

        override fun onClick(v: View) {
            array[adapterPosition]
            // adapterPosition is read when the tap happens, so it gives the row's current place in
            // the list, not the place it had when it was bound.
            listener?.onRecyclerItemClick(v, adapterPosition)

        }

        init {
            v.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cash_deposit_ccy_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        if (position == 0) {
            holder.shadowLine.visibility = View.GONE
        }

        if (selectedItemPos != ITEM_NOT_SELECTED) {

            holder.tvName.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.black))
        }

        // This compares against the four-letter text "null", not a Kotlin null value.
        if (array[position].address == "null") {
            holder.tvName.visibility = View.GONE
        } else {
            holder.tvName.text = array[position].address
        }

    }


}
