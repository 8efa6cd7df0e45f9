/*
 * Describes one row of the pending dues list. A row is either a header with a caption, or a due
 * row with an alias, merchant, formatted amount, id and active flag. getView inflates the
 * registered-list item or divider layout, and populateViews fills it. An inactive due gets its
 * icon desaturated to grey, and an active due gets the subscriptions icon. The layouts are the
 * same ones RegAccListItem uses.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.main_screen;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;

public class PayDuesListItem implements ListItem {

    private String regName;
    private String company;
    private String credit;
    private String id;
    private String dividerText;
    private boolean active;

    private final boolean isDivider;

    public PayDuesListItem(String regName, String name, String credit, String id, boolean active) {
        this.regName = regName;
        this.company = name;
        this.isDivider = false;
        this.credit = credit;
        this.id = id;
        this.active = active;
    }

    /**
     * Header constructor: the other fields stay null and active stays false, so getId returns
     * null.
     */
    public PayDuesListItem(String s) {
        this.isDivider = true;
        this.dividerText = s;
    }

    public String getCompany() {
        return company;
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
            // Both kinds share one view type but use different layouts, so each call inflates anew
            // instead of reusing convertView.
            convertView = inflater.inflate(R.layout.pmt_comm_registered_list_item, parent, false);

        } else {
            convertView = inflater.inflate(R.layout.pmt_comm_registered_list_divider, parent, false);
        }
        populateViews(convertView, position);
        return convertView;
    }

    private void populateViews(View convertView, int position) {
        if (!isDivider) {
            TextView regName = convertView.findViewById(R.id.name_model);
            TextView company = convertView.findViewById(R.id.acc_num);
            TextView creditText = convertView.findViewById(R.id.acc_credit);
            regName.setText(this.regName);
            company.setText(convertView.getResources().getString(R.string.pmt_comm_reg_list_item_text_comp, String.valueOf(this.company)));
            // credit already holds the formatted amount and currency, and it fills the
            // pmt_comm_pay_text_credit template.
            creditText.setText(convertView.getResources().getString(R.string.pmt_comm_pay_text_credit, String.valueOf(this.credit)));

            if (!active) {
                ColorMatrix matrix = new ColorMatrix();
                // A saturation of 0 makes the colour matrix draw the icon in greyscale, which
                // marks a due that cannot be paid from this row.
                matrix.setSaturation(0);
                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
                AppCompatImageView iv = convertView.findViewById(R.id.img);
                iv.setColorFilter(cf);
            } else {
                AppCompatImageView iv = convertView.findViewById(R.id.img);
                // Active rows get the ic_abonatni_smetki drawable, and no colour filter is applied
                // to them.
                iv.setImageResource(R.drawable.ic_abonatni_smetki);
            }

        } else {
            TextView listDivier = (TextView) convertView.findViewById(R.id.textSeparator);
            listDivier.setText(this.dividerText);
        }
    }
}
