/*
 * Adapter that shows each ListItemWithOptionModel in an ItemWithOptions row and passes that row's
 * refresh, edit, delete, activate and open-options taps to the adapter's listener, along with the
 * item's id and position. The adapter tracks the one row whose options are open. Each holder
 * registers itself as its row's click listener once, when it is created. Opening a row's options
 * rebinds both the old and the new row, so bind closes the old one and opens the new one. Set
 * listener before rows can be tapped, because each callback dereferences it with !!.
 */
package com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithHeader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ItemWithOptions
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

class ItemWithOptionsRecyclerAdapter(private val context: Context,
                                     var array: Array<ListItemWithOptionModel>)
    : RecyclerView.Adapter<ItemWithOptionsRecyclerAdapter.ViewHolder>() {

    interface ItemWithOptionsRecyclerListener {
        fun refreshClicked(id: String, position: Int)
        fun editClicked(id: String, position: Int)
        fun deleteClicked(id: String, position: Int)
        fun activateClicked(id: String, position: Int)
        fun optionOpened(id: String, position: Int)
    }

    var listener: ItemWithOptionsRecyclerListener? = null

    /**
     * Position of the row whose options are open, or ITEM_NOT_SELECTED (-1) when none is open.
     */
    var optionsOpenedAtPosition: Int = ITEM_NOT_SELECTED


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_view_item_with_options, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(array[position]!!)
    }

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v), ItemWithOptions.ItemClickListener {

        private val itemWithOption: ItemWithOptions =
                v.findViewById(R.id.list_view_item_with_option)

        /**
         * Runs once per holder, so recycling a holder keeps this wiring and only the bound item
         * changes.
         */
        init {
            itemWithOption.listener = this
        }

        fun bind(item: ListItemWithOptionModel) {
            itemWithOption.setup(item)
            // Recycled holders may still show the open state from their last item, so every bind
            // sets it explicitly: with optionsOpenedAtPosition 3, row 3 opens and every other row
            // closes.
            if (adapterPosition != optionsOpenedAtPosition) {
                itemWithOption.closeOptions()
            } else {
                itemWithOption.openOptions()
            }
        }


        override fun refreshClicked() {
            listener!!.refreshClicked(array[adapterPosition]!!.id!!, adapterPosition)
        }

        override fun editClicked() {
            listener!!.editClicked(array[adapterPosition]!!.id!!, adapterPosition)
        }

        override fun deleteClicked() {
            // Ignores taps on a holder that has no adapter position (NO_POSITION), as when its
            // item was just removed.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener!!.deleteClicked(array[adapterPosition]!!.id!!, adapterPosition)
        }

        override fun activateClicked() {
            listener!!.activateClicked(array[adapterPosition]!!.id!!, adapterPosition)
        }

        /**
         * Example: options are open at 2 and the user opens row 5. The listener is told about row
         * 5, row 2 is rebound closed, the field becomes 5, and row 5 is rebound open.
         */
        override fun optionOpened() {
            listener!!.optionOpened(array[adapterPosition]!!.id!!, adapterPosition)
            // Refresh the previously opened item and the newly opened one
            notifyItemChanged(optionsOpenedAtPosition)
            optionsOpenedAtPosition = adapterPosition
            notifyItemChanged(optionsOpenedAtPosition)
        }
    }

    companion object {
        const val ITEM_NOT_SELECTED = -1
    }
}
