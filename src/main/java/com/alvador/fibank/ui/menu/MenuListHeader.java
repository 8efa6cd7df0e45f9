/*
 * Menu section header that reports the HEADER_ITEM view type, so MenuListArrayAdapter disables it,
 * and inflates the menu header layout.
 */
package com.alvador.fibank.ui.menu;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListHeader;

public class MenuListHeader extends ListHeader {

    protected MenuListHeader(String header) {
        super(header, MenuListArrayAdapter.RowType.HEADER_ITEM.ordinal());
    }

    @Override
    protected int getHeaderResId() {
        return R.layout.menu_list_header;
    }

    @Override
    public String getId() {
        return null;
    }
}
