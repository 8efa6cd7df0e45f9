/*
 * Shows the NFC no-card screen for a signed-in user. onCreateView inflates the layout. Once the
 * activity exists, bindViews wires the layout's single button so that a tap closes the hosting
 * activity.
 */
package com.alvador.fibank.ui.nfc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;

public class NfcNoCardFragmentLogged extends FibFragment {

    private Button loginBtn;
    private LayoutInflater inflater;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        return this.inflater.inflate(R.layout.nfc_no_virtual_card_logged_in, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    private void bindViews() {


        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated layout. The button id is the same one NfcTransactionDetails uses
        // for its OK button.
        loginBtn = (Button) getView().findViewById(R.id.nfc_trans_details_ok);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

    }



}
