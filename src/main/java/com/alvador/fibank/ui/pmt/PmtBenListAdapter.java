/*
 * Adapter for beneficiary rows; the superclass receives the count of RowType constants, which is
 * one.
 */
package com.alvador.fibank.ui.pmt;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

public class PmtBenListAdapter extends ListArrayAdapter {

    public enum RowType {
        BEN_LIST_ITEM
    }

    public PmtBenListAdapter(Context context) {
        super(context, RowType.values().length);
    }
}
