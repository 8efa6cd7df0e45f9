/*
 * List adapter for payment documents that declares a single row type, so the base adapter works
 * with exactly one view type.
 */
package com.alvador.fibank.ui.pmt.documents;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;

/**
 * Adapter for payment document list.
 * <p/>
 */
public class PmtDocumentListAdapter extends ListArrayAdapter {

    public enum RowType {
        DOC_LIST_ITEM,
    }

    public PmtDocumentListAdapter(Context context) {
        super(context, RowType.values().length);
    }
}
