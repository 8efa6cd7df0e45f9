/*
 * Binds an array of KeyValuePairImpl items to rows of a dropdown list and keeps the selected row
 * as an index. A tap on a row reports the item's position, key and value to the ItemClickListener.
 * Selection can be set or read by key, or found by value. selectedItemPos is -1
 * (ITEM_NOT_SELECTED) when nothing is chosen.
 */
package com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.ebank.KeyValuePairImpl

class RecyclerAdapter(
    private val context: Context,
    public var array: Array<KeyValuePairImpl>) :
    RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    /**
     * Receives row taps; if null, taps are ignored.
     */
    var listener: ItemClickListener? = null

    // position of the selected item in the Dropdown list
    var selectedItemPos = ITEM_NOT_SELECTED

    companion object {
        const val ITEM_NOT_SELECTED: Int = -1
    }

    inner class ViewHolder(
        val v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {

        val tvName: TextView
        val shadowLine: View

        init {
            tvName = v.findViewById(R.id.cash_ccy_tv)
            shadowLine = v.findViewById(R.id.shadow_line)
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The callback fires only when both the key and the value of the tapped item are
            // non-null.
            array[adapterPosition]?.key?.let { key ->
                array[adapterPosition]?.value?.let { value ->
                    listener?.onRecyclerItemClick(v, adapterPosition, key, value)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cash_deposit_ccy_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Rows are reset to white background and black text only while some item is selected. The
        // selected row's own styling is left as the row layout gives it.
        if (selectedItemPos != ITEM_NOT_SELECTED) {
            if (selectedItemPos != position) {
                holder.tvName.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        array[position].let {
            // Items whose value prints as the text "null", including a missing value, are hidden
            // rather than shown empty.
            if (it?.value.toString() == "null") {
                holder.tvName.visibility = View.GONE
            } else {
                holder.tvName.visibility = View.VISIBLE
                holder.tvName.text = it?.value.toString()
            }
        }

        // The first row hides its divider line, so lines appear only between rows.
        if (position == 0) {
            holder.shadowLine.visibility = View.GONE
        } else {
            holder.shadowLine.visibility = View.VISIBLE
        }
    }

    interface ItemClickListener {
        fun onRecyclerItemClick(view: View, position: Int, key: String, value: String)
    }

    fun getSelectedItemPosBy(key: String): Int {
        for ((index, item) in array.withIndex()) {
            if (item!!.key == key)
                return index
        }

        return ITEM_NOT_SELECTED
    }

    /**
     * Returns the first match. For values ["A","B","A"], "A" gives 0 and "C" gives -1.
     */
    fun getSelectedItemPosByValue(value: String): Int {
        for (index in 0 until this.array.size) {
            if (this.array.get(index)?.value == value) {
                return index
            }
        }

        return ITEM_NOT_SELECTED
    }

    /**
     * Maps the stored index back to its key. Callers must keep the index within the current array
     * after the array is replaced.
     */
    fun getSelectedKey(): String? {
        if (selectedItemPos == ITEM_NOT_SELECTED) return null
        return array[selectedItemPos]?.key
    }

    /**
     * When several items share a key, the last one wins: for keys ["x","y","x"], "x" selects 2. No
     * match leaves selectedItemPos unchanged.
     */
    fun setSelectedKey(selectedKey: String?) {
        array.forEachIndexed() { index, item ->
            if (item?.key == selectedKey){
                selectedItemPos = index
            }
        }
    }
}
