/*
 * Turns a ListItemWithOptionModel into a row for ListItem-based adapters, with getView building an
 * ItemWithOptions view on each call. The row registers itself as that view's click listener. It
 * passes each action (refresh, edit, delete, activate, options opened) to its own
 * ListViewItemWithOptionsListener, together with the model's id. The id is copied once at
 * construction, so later changes to listViewWithHeaderModel do not change the id that is reported.
 */
package com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alvador.fibank.R
import com.alvador.fibank.ui.list.ListItem
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ItemWithOptions
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel
import com.alvador.fibank.util.logger.FibLog

class ListViewItemWithOptions(
    listViewWithHeaderModel: ListItemWithOptionModel
) : ListItem, ItemWithOptions.ItemClickListener {
  var listViewWithHeaderModel: ListItemWithOptionModel? = listViewWithHeaderModel
  var listener: ListViewItemWithOptionsListener? = null
  private var id: String? = listViewWithHeaderModel.id

  /**
   * Holds the view bound by the latest populateViews call and is replaced on every getView call.
   */
  var itemWithOptions:ItemWithOptions? = null
  override fun getId(): String? {
    return id
  }

  /**
   * Every instance returns the same row type, the ordinal of TEMPLATE_LIST_ITEM.
   */
  override fun getViewType(): Int {
    return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal
  }

  /**
   * Always inflates a new layout, not attached to parent, and ignores convertView.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup, inflater: LayoutInflater): View {
    val view = inflater.inflate(
        R.layout.list_view_item_with_options,
        parent,
        false
    )
    populateViews(view)
    return view
  }

  private fun populateViews(view: View) {
    // Binds the model to the inner view and subscribes this row to its clicks.
    val recyclerItemWithOption = view.findViewById<ItemWithOptions>(R.id.list_view_item_with_option)
    recyclerItemWithOption.setup(listViewWithHeaderModel)
    recyclerItemWithOption.listener = this
   itemWithOptions = recyclerItemWithOption
  }
  /**
   * Each callback forwards only when both id and listener are set. If either is null, it logs the
   * same error text and drops the event.
   */
  override fun refreshClicked() {
    if (id != null && listener != null) {
      listener!!.refreshClicked(id!!)
    } else {
      FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }
  }

  override fun editClicked() {
    if (id != null && listener != null) {
      listener!!.editClicked(id!!)
    } else {
      FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }
  }

  override fun deleteClicked() {
    if (id != null && listener != null) {
      listener!!.deleteClicked(id!!)
    } else {
      FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }
  }

  override fun activateClicked() {
    if (id != null && listener != null) {
      listener!!.activateClicked(id!!)
    } else {
      FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }
  }

  override fun optionOpened() {
    if (id != null && listener != null) {
      listener!!.optionOpened(id!!)
    } else {
      FibLog.e(javaClass.name, "ID MUST NOT BE NULL")
    }
  }

  interface ListViewItemWithOptionsListener {
    fun refreshClicked(id: String)
    fun optionOpened(id: String)
    fun editClicked(id: String)
    fun deleteClicked(id: String)
    fun activateClicked(id: String)
  }
}
