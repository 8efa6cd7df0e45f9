/*
 * A RecyclerView adapter over an array of row models. It records one open position in
 * optionsOpenedAtPosition. Each ViewHolder registers itself as its row's click listener and turns
 * row callbacks into calls on ItemWithOptionsRecyclerListener, passing the model id and the
 * adapter position. bind opens or closes the row depending on whether its position matches the
 * recorded one. Opening a row notifies both the old and the new position, so rebinding closes the
 * old row and opens the new one. The listener must be set before any tap, because the callbacks
 * assert it with !!.
 */
package com.alvador.fibank.ui.views.NewDesign.NewListView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.views.NewDesign.NewItemWithOptions.NewItemWithOptions

class NewItemWithOptionsRecyclerAdapter(
    private val context: Context,
    var array: Array<NewListItemWithOptionModel>
) : RecyclerView.Adapter<NewItemWithOptionsRecyclerAdapter.ViewHolder>() {

    var listener: ItemWithOptionsRecyclerListener? = null

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v), NewItemWithOptions.ItemClickListener {

        /**
         * The listener is attached once per holder and stays correct across rebinds, because each
         * callback reads adapterPosition at tap time instead of keeping a model.
         */
        private val itemWithOption: NewItemWithOptions = v.findViewById<NewItemWithOptions>(R.id.list_view_item_with_option)!!.apply {
            this.listener = this@ViewHolder
        }

        fun bind(model: NewListItemWithOptionModel){
            itemWithOption.setup(model)

            // The face is set on every bind, not only when opening, because a recycled holder may
            // still show the back face from the row it displayed before.
            if (adapterPosition == optionsOpenedAtPosition) {
                itemWithOption.openOptions()
            }else{
                itemWithOption.closeOptions()
            }
        }

        override fun refreshClicked() {

            // The id comes from the array entry at the current position. Both the listener and
            // that id are asserted non-null.
            listener!!.refreshClicked(array[adapterPosition].id!!, adapterPosition)

        }

        override fun editClicked() {

            listener!!.editClicked(array[adapterPosition].id!!, adapterPosition)

        }

        override fun deleteClicked() {
            // NO_POSITION (-1) means the holder currently has no adapter position, for example
            // after its item was removed, so returning avoids indexing the array with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener!!.deleteClicked(array[adapterPosition].id!!, adapterPosition)

        }

        override fun activateClicked() {
            listener!!.activateClicked(array[adapterPosition].id!!, adapterPosition)

        }

        override fun optionOpened() {

            listener!!.optionOpened(array[adapterPosition].id!!, adapterPosition)

            // Example: row 2 is open and the user taps row 5's front. Row 2 is marked changed, the
            // field becomes 5, and row 5 is marked changed. Both rebinds happen after the field is
            // set, so row 2 binds closed and row 5 binds open.
            notifyItemChanged(optionsOpenedAtPosition)

            optionsOpenedAtPosition = adapterPosition

            notifyItemChanged(optionsOpenedAtPosition)
        }

        override fun optionClosed() {
            // The record is cleared only if this row was the open one. No notify is needed,
            // because the row has already closed its own face.
            if (adapterPosition == optionsOpenedAtPosition) optionsOpenedAtPosition = ITEM_NOT_SELECTED
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_list_view_new_design, parent, false)
        return ViewHolder(layout)
    }

    override fun getItemCount(): Int {

        return array.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = array[position]

        holder.bind(model)

    }

    companion object {
        const val ITEM_NOT_SELECTED = -1
    }

    interface ItemWithOptionsRecyclerListener {
        fun deleteClicked(id: String, position: Int)
        fun refreshClicked(id: String, position: Int)
        fun editClicked(id: String, position: Int)
        fun activateClicked(id: String, position: Int)
        fun optionOpened(id: String, position: Int)
    }

    /**
     * A single recorded position, so opening one row closes the previously open one.
     * ITEM_NOT_SELECTED (-1) matches no bound position.
     */
    var optionsOpenedAtPosition: Int = ITEM_NOT_SELECTED

}
