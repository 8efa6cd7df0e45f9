/*
 * Describes one row of the registered accounts list. A row is either an account entry with a
 * registration name, company and id, or a section divider with a caption. Which kind it is depends
 * only on the constructor used. getView inflates the item or divider layout to match, and
 * populateViews fills that layout. Both kinds report the same view type.
 */
package com.alvador.fibank.ui.pmtcommunal.menu2_registered_accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;

public class RegAccListItem implements ListItem {

    private String regName;
    private String company;
    private String id;
    private String dividerText;
    private final boolean isDivider;

    public RegAccListItem(String regName, String name, String id) {
        this.regName = regName;
        this.company = name;
        this.isDivider = false;
        this.id = id;
    }

    /**
     * The divider constructor leaves regName, company and id null, so getId returns null for
     * dividers.
     */
    public RegAccListItem(String dividerText) {
        this.isDivider = true;
        this.dividerText = dividerText;
    }

    @Override
    public String getId() {
        return id;
    }

    public int getViewType() {
        return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal();
    }

    public View getView(final int position, View convertView, ViewGroup parent, final LayoutInflater inflater) {
        if (!isDivider) {
            // Both kinds report one view type but use different layouts, so the code inflates anew
            // on each call instead of reusing convertView, which could have the other layout.
            convertView = inflater.inflate(R.layout.pmt_comm_registered_list_item, parent, false);

        } else {
            convertView = inflater.inflate(R.layout.pmt_comm_registered_list_divider, parent, false);
        }
        populateViews(convertView, position);
        return convertView;
    }

    private void populateViews (View convertView, int position) {
        if (!isDivider) {
            TextView regName = (TextView) convertView.findViewById(R.id.name_model);
            TextView company = (TextView) convertView.findViewById(R.id.acc_num);
            TextView creditText = (TextView) convertView.findViewById(R.id.acc_credit);
            // The shared item layout has a credit line, which is hidden for registered accounts.
            creditText.setVisibility(View.GONE);

            regName.setText(this.regName);
            // String.valueOf turns a null company into the text "null" instead of throwing, and
            // the result fills the pmt_comm_reg_list_item_text_comp template.
            company.setText(convertView.getResources().getString(R.string.pmt_comm_reg_list_item_text_comp, String.valueOf(this.company)));
        } else {
            TextView listDivier = (TextView) convertView.findViewById(R.id.textSeparator);
            listDivier.setText(this.dividerText);
        }
    }


}
