/*
 * Adapter for payment system rows; the superclass receives the count of RowType constants, which
 * is one.
 */
package com.alvador.fibank.ui.pmt;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

public class PmtSystemListAdapter  extends ListArrayAdapter {
    public enum RowType {
        PMT_SYSTEM_LIST_ITEM
    }

    public PmtSystemListAdapter(Context context) {
        super(context, RowType.values().length);
    }
}
