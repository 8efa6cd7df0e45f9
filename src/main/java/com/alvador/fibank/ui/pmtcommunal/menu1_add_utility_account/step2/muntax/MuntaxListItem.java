/*
 * Shows one municipal-tax record as a list row with four display strings that are fixed when the
 * object is built. getView inflates muntax_item, and populateViews copies each string into its
 * matching text view. The row reports the template list item view type of PmtTemplateListAdapter,
 * so it shares that adapter's row kind.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.step2.muntax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.ui.pmt.PmtTemplateListAdapter;

public class MuntaxListItem implements ListItem {
    private final String merchantName;
    private final String parcel;
    private final String municipality;
    private final String registrationNumber;

    public MuntaxListItem(String merchantName, String parcel, String municipality, String registrationNumber) {
        this.merchantName = merchantName;
        this.parcel = parcel;
        this.municipality = municipality;
        this.registrationNumber = registrationNumber;
    }

    public int getViewType() {
        return PmtTemplateListAdapter.RowType.TEMPLATE_LIST_ITEM.ordinal();
    }

    public String getId() {
        // This row has no identifier and always returns null.
        return null;
    }

    public View getView(final int id, View convertView, ViewGroup parent, final LayoutInflater inflater) {

            // A new row is inflated on every call, and the convertView argument is overwritten, so
            // no view is recycled.
            convertView = inflater.inflate(R.layout.muntax_item, parent, false);


        populateViews(convertView, id);
        return convertView;
    }

    private void populateViews(View convertView,int id){

        TextView merchantName = (TextView) convertView.findViewById(R.id.merchant_name);
        TextView parcel = (TextView) convertView.findViewById(R.id.parcel);
        TextView municipality = (TextView) convertView.findViewById(R.id.municipality);
        TextView registrationNumber = (TextView) convertView.findViewById(R.id.reg_number);
        merchantName.setText(this.merchantName);
        parcel.setText(this.parcel);
        municipality.setText(this.municipality);
        registrationNumber.setText(this.registrationNumber);
    }


}
