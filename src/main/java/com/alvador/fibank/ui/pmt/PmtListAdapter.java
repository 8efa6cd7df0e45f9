/*
 * Adapter for account rows; the superclass receives the count of RowType constants, one, matching
 * the ordinal PmtAccountListItem returns.
 */
package com.alvador.fibank.ui.pmt;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

public class PmtListAdapter extends ListArrayAdapter {

    public enum RowType {
        ACC_LIST_ITEM
    }

    public PmtListAdapter(Context context) {
        super(context, RowType.values().length);
    }
}
