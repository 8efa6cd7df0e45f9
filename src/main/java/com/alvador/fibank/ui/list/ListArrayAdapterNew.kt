package com.alvador.fibank.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * An ArrayAdapter used to show the list view items.
 * This class will inflate and assign the correct layout to displayed each item of list view.
 */
abstract class ListArrayAdapterNew : ArrayAdapter<ListItem> {

    /**
     * Layout resource 0 is passed because getView never uses ArrayAdapter's own inflation; each
     * item builds its own view.
     */
    protected constructor(context: Context, viewTypeCount: Int) : super(context, 0) {
        inflater = LayoutInflater.from(context)
        this.viewTypeCount = viewTypeCount
    }

    protected constructor(context: Context, items: List<ListItem>, viewTypeCount: Int) : super(context, 0, items) {
        inflater = LayoutInflater.from(context)
        this.viewTypeCount = viewTypeCount
    }

    override fun getViewTypeCount(): Int {
        return viewTypeCount
    }

    /**
     * Each item's viewType must lie in 0 until viewTypeCount, because ListView recycles views by
     * that index.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)!!
        return item.viewType
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItem(position)!!.getView(position, convertView, parent, inflater)
    }

    private val inflater: LayoutInflater
    private val viewTypeCount: Int
}
