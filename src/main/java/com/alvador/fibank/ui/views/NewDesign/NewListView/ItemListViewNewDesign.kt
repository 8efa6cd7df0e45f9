/*
 * Adapts a model to the ListItem row contract. getView inflates a layout, finds the
 * ItemWithOptions in it, sets it up from the model and registers this object as its click
 * listener. Each row callback is forwarded to ListViewItemWithOptionsListener with the item's id,
 * or an error is logged when the id is null.
 */
package com.alvador.fibank.ui.views.NewDesign.NewListView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alvador.fibank.R
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ItemWithOptions
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel
import com.alvador.fibank.util.logger.FibLog

class ItemListViewNewDesign(
        listViewWithHeaderModel: ListItemWithOptionModel) : ListItem, ItemWithOptions.ItemClickListener {

    var itemWithOptions: ItemWithOptions? = null


    var listener: ListViewItemWithOptionsListener? = null
    /**
     * Copied from the model once, at construction, so reassigning listViewWithHeaderModel later
     * changes what setup displays but not the id sent to listeners.
     */
    private var id: String? = listViewWithHeaderModel.id
    var listViewWithHeaderModel: ListItemWithOptionModel? = listViewWithHeaderModel

    override fun getId(): String? {
        return this.id
    }

    override fun getViewType() = PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal

    /**
     * convertView is ignored, so every call inflates a fresh view and binds it, and
     * itemWithOptions then points at the row from the most recent call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup, inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.item_list_view_new_design, parent, false)
        populateViews(view)
        return view
    }

    private fun populateViews(view: View) {
        val itemWithOptions =  view.findViewById<ItemWithOptions>(R.id.list_view_item_with_option).apply {
            this.setup(listViewWithHeaderModel)
            this.listener = this@ItemListViewNewDesign
        }
        itemWithOptions?.let {
            this.itemWithOptions = it
        }

    }

    override fun refreshClicked() {
        // The id is the only data forwarded. When it is null, the listener is not called and an
        // error is logged instead.
        id?.let {
            listener?.refreshClicked(it)
        } ?: FibLog.e(javaClass.name, "ID MUST NOT BE NULL")


    }

    override fun editClicked() {
        id?.let {
            listener?.editClicked(it)
        } ?: FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }

    override fun deleteClicked() {
        id?.let {
            listener?.deleteClicked(it)
        } ?: FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }

    override fun activateClicked() {
        id?.let {
            listener?.activateClicked(it)
        } ?: FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }

    /**
     * Each callback receives the item's id rather than a list position.
     */
    interface ListViewItemWithOptionsListener {
        fun deleteClicked(id: String)
        fun refreshClicked(id: String)
        fun editClicked(id: String)
        fun activateClicked(id: String)
        fun optionOpened(id: String)
    }

    override fun optionOpened() {
        id?.let {
            listener?.optionOpened(it)
        } ?: FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }


}
