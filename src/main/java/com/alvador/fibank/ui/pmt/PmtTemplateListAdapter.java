/*
 * Adapter for template rows; the superclass receives the count of RowType constants, which is one.
 */
package com.alvador.fibank.ui.pmt;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

public class PmtTemplateListAdapter extends ListArrayAdapter {

    public enum RowType {
        TEMPLATE_LIST_ITEM
    }

    public PmtTemplateListAdapter( Context context) {
        super(context, RowType.values().length);
    }
}
