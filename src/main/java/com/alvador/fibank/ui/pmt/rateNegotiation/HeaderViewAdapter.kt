/*
 * Base RecyclerView adapter that puts an optional header view at position 0, ahead of rows
 * supplied by a subclass. When the subclass reports no entities, it shows a single empty-text row
 * instead. Subclasses supply the entity count and create and bind their own holders. This class
 * picks each row's view type from its position and the entity count, and maps adapter positions to
 * entity positions by subtracting offset. Setting header refreshes the whole list.
 */
package com.alvador.fibank.ui.pmt.rateNegotiation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.FibApplication
import com.alvador.fibank.R

abstract class HeaderViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text bound into the empty row; it is read at bind time, so a change shows only after that
     * row is rebound.
     */
    var emptyText: String = FibApplication.getAppContext().getString(R.string.list_empty_text_default)

    var header: View? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 1 when a header is present, else 0; subtract it from an adapter position to get the entity
     * index, e.g. position 3 with a header is entity 2.
     */
    protected val offset: Int
        get() = if (header != null) 1 else 0

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_OTHER = 1
        const val TYPE_EMPTY = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_OTHER -> vh = onCreateEntityViewHolder(parent, viewType)
            TYPE_EMPTY -> {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.empty_view, parent, false)
                vh = EmptyViewHolder(root)
            }
            else -> {
                val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                header?.layoutParams = params
                vh = HeaderViewHolder(header!!)
            }
        }
        return vh
    }

    // Entities plus the optional header, plus one row for the empty view when there are no entities
    override fun getItemCount(): Int {
        return (if(header != null) getEntityCount() + 1 else getEntityCount()) + (if(getEntityCount() == 0) 1 else 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewAdapter<*>.HeaderViewHolder -> return
            is HeaderViewAdapter<*>.EmptyViewHolder -> holder.titleTv.text = emptyText
            else -> {
                onBindEntityViewHolder(holder as VH, position - offset)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header when one is set; every other position is the empty row while
        // there are no entities, and an entity row otherwise.
        return if (position == 0 && header != null) TYPE_HEADER else if(getEntityCount() == 0) TYPE_EMPTY else TYPE_OTHER
    }

    protected abstract fun getEntityCount(): Int

    protected abstract fun onCreateEntityViewHolder(parent: ViewGroup, viewType: Int): VH

    protected abstract fun onBindEntityViewHolder(holder: VH, position: Int)

    inner class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v)

    inner class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val titleTv: TextView = v.findViewById<TextView>(R.id.list_empty_text_tv)
    }
}
