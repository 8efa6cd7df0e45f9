/*
 * Holds a beneficiary's name, IBAN and id and renders them as a radio-style row. getView inflates
 * pmt_bnf_radio_item only when no recycled view is given, then always fills bnf_name and acc_num
 * from the stored fields. The view type is the ordinal of the single constant in
 * PmtBenListAdapter.RowType, which is 0.
 */
package com.alvador.fibank.ui.pmt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;

public class PmtBenListItem implements ListItem {

    private final String name;

    private final String iban;

    private final String id;

    public PmtBenListItem(String name, String iban, String id) {
        this.name = name;
        this.iban = iban;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        return PmtBenListAdapter.RowType.BEN_LIST_ITEM.ordinal();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.pmt_bnf_radio_item, parent, false);
        } else {
            view = convertView;
        }

        populateViews(view, position);

        return view;
    }

    private void populateViews(View view, int position) {
        TextView accNameTv = null;
        TextView accIban = null;
        accNameTv = (TextView) view.findViewById(R.id.bnf_name);
        accIban = (TextView) view.findViewById(R.id.acc_num);
        accNameTv.setText(name);
        accIban.setText(iban);
    }

    @Override
    public String toString() {
        // The name alone is the item's text form, unlike the account item, which uses the IBAN.
        return name;
    }
}
