/*
 * List adapter whose base is sized by RowType, which has a single entry.
 */
package com.alvador.fibank.ui.pmt.documents

import android.content.Context
import com.alvador.fibank.ui.list.ListArrayAdapter

class PmtFileDetailsAdapter(context: Context) : ListArrayAdapter(context, RowType.values().size) {

    //region types
    enum class RowType {
        DOC_LIST_ITEM,
    }
    //endregion


}
