/*
 * Shows the session's current customer on the user_screen layout, copying the localized, Cyrillic
 * and Latin names, customer number, phone and address into their own TextViews each time the view
 * is created.
 */
package com.alvador.fibank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.userinfo.UserInfoCust;

public class UserFragment extends FibFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_screen, container, false);

        TextView clientName = (TextView) v.findViewById(R.id.client_name);
        TextView nameCyrillic = (TextView) v.findViewById(R.id.name_cyrillic);
        TextView nameLatin = (TextView) v.findViewById(R.id.name_latin);
        TextView clientNum = (TextView) v.findViewById(R.id.client_number);
        TextView clientPhone = (TextView) v.findViewById(R.id.client_phone);
        TextView clientAddress = (TextView) v.findViewById(R.id.client_address);

        // The customer is read from the session singleton at view creation, so a recreated view
        // shows whoever is current then; this line expects a non-null customer.
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();
        // The localized name fills the header, while getFullName goes to the Latin-name field
        // beside the Cyrillic one.
        clientName.setText(cust.getFullNameLocalized());
        nameCyrillic.setText(cust.getFullNameCyrillic());
        nameLatin.setText(cust.getFullName());
        clientNum.setText(cust.getCustomerNo());
        clientPhone.setText(cust.getPhoneNum());
        clientAddress.setText(cust.getAddress());
        return v;
    }
}
