/*
 * List adapter that passes the number of PmtTemplateListAdapter.RowType constants to
 * ListArrayAdapterNew as its second argument.
 */
package com.alvador.fibank.ui.pmtcommunal.common

import android.content.Context

import com.alvador.fibank.ui.list.ListArrayAdapterNew
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter

class PmtListArrayAdapter(context: Context) :
    ListArrayAdapterNew(context, PmtTemplateListAdapter.RowType.values().size) {

    enum class RowType {
        TEMPLATE_LIST_ITEM
    }
}
