/*
 * Adapter for menu rows of two view types, in which header rows are never enabled and list rows
 * follow the base adapter's rule.
 */
package com.alvador.fibank.ui.menu;

import android.content.Context;

import com.alvador.fibank.ui.list.ListArrayAdapter;
import com.alvador.fibank.ui.list.ListItem;

import java.util.List;

public class MenuListArrayAdapter extends ListArrayAdapter {

    public MenuListArrayAdapter(Context context, List<ListItem> listContent) {
        // The view-type count equals the number of RowType values, which is two.
        super(context, listContent, RowType.values().length);
    }

    @Override
    public boolean isEnabled(int position) {
        if (getItemViewType(position) == RowType.HEADER_ITEM.ordinal()) {
            return false;
        }
        return super.isEnabled(position);
    }

    public enum RowType {
        LIST_ITEM,
        HEADER_ITEM
    }
}
