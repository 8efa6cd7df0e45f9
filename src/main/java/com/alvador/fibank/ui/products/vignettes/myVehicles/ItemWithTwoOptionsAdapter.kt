/*
 * Shows an array of ListItemWithOptionModel entries in a RecyclerView. Each row is an
 * ItemWithTwoOptions view, and its info, delete and option-opened events go to one listener along
 * with the row model's id and the adapter position. The adapter keeps one shared index,
 * optionsOpenedAtPosition, and bind opens the options only on the row at that index, so at most
 * one row shows its options. The listener must be set before any row event fires, because every
 * handler dereferences it with !!.
 */
package com.alvador.fibank.ui.products.vignettes.myVehicles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.ItemWithTwoOptions.ItemWithTwoOptions
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

class ItemWithTwoOptionsAdapter(var array: Array<out ListItemWithOptionModel?>) :
    RecyclerView.Adapter<ItemWithTwoOptionsAdapter.ViewHolder>() {

    var listener: ItemWithOptionsRecyclerListener? = null
    /**
     * Index of the row whose options are open, or ITEM_NOT_SELECTED (-1) when none is. bind reads
     * it and optionOpened replaces it.
     */
    var optionsOpenedAtPosition = ITEM_NOT_SELECTED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_view_item_with_two_options, parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry in the array throws here, since bind takes a non-null model.
        val model = array[position]!!
        holder.bind(model)
    }

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v),
        ItemWithTwoOptions.ItemClickListener {

        private val itemWithTwoOptions: ItemWithTwoOptions = v.findViewById(R.id.list_view_item_with_two_options)

        init {
            // The holder registers itself once, so each event reads the holder's current
            // adapterPosition instead of the position it had when created.
            itemWithTwoOptions.listener = this
        }

        fun bind(model: ListItemWithOptionModel) {
            itemWithTwoOptions.setup(model)
            // Every other row is closed explicitly, so a recycled view shows the state of its new
            // position.
            if (adapterPosition != optionsOpenedAtPosition) {
                itemWithTwoOptions.closeOptions()
            } else {
                itemWithTwoOptions.openOptions()
            }
        }

        override fun infoClicked() {
            listener!!.infoClicked(
                array[adapterPosition]!!.id!!,
                adapterPosition
            )
        }

        override fun deleteClicked() {
            listener!!.deleteClicked(
                array[adapterPosition]!!.id!!,
                adapterPosition
            )
        }

        override fun optionOpened() {
            listener!!.optionOpened(
                array[adapterPosition]!!.id!!,
                adapterPosition
            )
            // The old row is rebound first so it closes, then the index moves and the new row is
            // rebound open. Example: options are open on row 2 and the user opens row 5; row 2 is
            // notified and closes, the index becomes 5, and row 5 is rebound with its options
            // open.
            notifyItemChanged(optionsOpenedAtPosition)
            optionsOpenedAtPosition = adapterPosition
            notifyItemChanged(optionsOpenedAtPosition)
        }
    }

    interface ItemWithOptionsRecyclerListener {
        fun infoClicked(id: String, position: Int)
        fun deleteClicked(id: String, position: Int)
        fun optionOpened(id: String, position: Int)
    }

    companion object {
        const val ITEM_NOT_SELECTED = -1
    }
}
