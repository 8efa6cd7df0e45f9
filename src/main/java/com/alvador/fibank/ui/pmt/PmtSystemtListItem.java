/*
 * A named row with an id, shown with the pmt_pay_sys_radio_btn layout. getView inflates that
 * layout only when no recycled view is passed and then sets paysys_name to the name. Its view type
 * is 0, the ordinal of the single RowType in PmtSystemListAdapter.
 */
package com.alvador.fibank.ui.pmt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;

public class PmtSystemtListItem implements ListItem {
    private final String name;
    private final String id;
    public PmtSystemtListItem(String name, String id) {
        this.name = name;
        this.id = id;
    }
    @Override
    public String getId() {
        return id;
    }
    @Override
    public int getViewType() {
        return PmtSystemListAdapter.RowType.PMT_SYSTEM_LIST_ITEM.ordinal();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.pmt_pay_sys_radio_btn, parent, false);
        } else {
            view = convertView;
        }
        populateViews(view, position);
        return view;
    }
    private void populateViews(View view, int position) {
        // Only the name is shown; the id serves getId and is never displayed.
        TextView accNameTv = (TextView) view.findViewById(R.id.paysys_name);
        accNameTv.setText(name);
    }
}
