/*
 * Holds a header title and the item models listed under it. It builds one ListViewItemWithOptions
 * per model, and each item gets the shared optionsListener.
 */
package com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader

import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ListItemWithOptionModel

data class ListViewWithHeaderModel(
        val titleHeader : String?,
        var items: ArrayList<ListItemWithOptionModel>?,
        val isRecyclerCanHide: Boolean = false,
        var optionsListener: ListViewItemWithOptions.ListViewItemWithOptionsListener? = null,
        var listener: ListViewWithHeader.ListViewWithHeaderOptionsListener? = null
){
    fun processInput(inputText : UserInfoCust?){
        if (inputText != null) {

        }
    }

    fun getArrayWithListItems() : List<ListViewItemWithOptions>? {
        val listView : ArrayList<ListViewItemWithOptions> = ArrayList()
        // The loop runs only when items is non-null; a null list takes the elvis branch and
        // returns null, while an empty list yields an empty result.
        items?.forEachIndexed { index, model: ListItemWithOptionModel ->
            val item = ListViewItemWithOptions(model)
            item.listener = optionsListener
            // Indices arrive in order, so each insert lands at the end; for example, the third
            // model goes to position 2.
            listView.add(index,item)
        } ?: return null

        return listView
    }
}
