/*
 * Shows a saved template row with its name, IBAN and a balance formatted with its currency, all
 * fixed at construction because every field is final. getView inflates pmt_template_list_item only
 * when there is no recycled view and then rebinds name_model, acc_num and balance each time. The
 * view type is 0, the ordinal of PmtTemplateListAdapter's single RowType.
 */
package com.alvador.fibank.ui.pmt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.FibUtilities;

public class PmtTemplateListItem implements ListItem {

    private final String templateName;

    private final String iban;

    private final String id;

    private final double balance;

    private final String accCcy;

    public String getIban() {
        return iban;
    }

    public PmtTemplateListItem(String accSymb, String iban, double balance, String accCcy, String id) {
        // The accSymb argument is stored as the template name shown in name_model.
        this.templateName = accSymb;
        this.iban = iban;
        this.balance = balance;
        this.accCcy = accCcy;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        View view;
        if (convertView == null) {
            view = inflater.inflate(R.layout.pmt_template_list_item, parent, false);
        } else {
            view = convertView;
        }
        populateViews(view, position);
        return view;
    }

    private void populateViews(View view, int position) {
        TextView nameModelTv;
        TextView ibanTv;
        TextView balanceTv;

        nameModelTv = (TextView) view.findViewById(R.id.name_model);
        ibanTv = (TextView) view.findViewById(R.id.acc_num);
        balanceTv = (TextView) view.findViewById(R.id.balance);
        nameModelTv.setText(templateName);
        ibanTv.setText(iban);
        // Uses the same amount_ccy resource as account rows, with the formatted balance and the
        // currency code as its arguments; unlike account rows, there is no "N/A" case here.
        balanceTv.setText(view.getResources().getString(R.string.amount_ccy,
                            FibUtilities.getAccountingFormat(balance), accCcy));
    }
}
