package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;

import java.util.List;

/**
 * Rows of a PVListPopupWindow: one single-choice row per pair, showing its value (the pair's
 * toString).
 */
public class ListPopupAdapter extends ArrayAdapter<KeyValuePairImpl> {

    public ListPopupAdapter(Context context, List<KeyValuePairImpl> items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }
}
