/*
 * Shows the screen used when the device cannot make NFC payments. onCreateView inflates the layout
 * and right away makes the description text respond to link taps. onActivityCreated adds nothing
 * beyond the base class.
 */
package com.alvador.fibank.ui.nfc;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.FibFragment;

public class NfcNoSupportFragment extends FibFragment {


    private LayoutInflater inflater;
    private TextView debug2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        View view = this.inflater.inflate(R.layout.nfc_no_support, container, false);
        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        TextView desc = (TextView)view.findViewById(R.id.description);
        // LinkMovementMethod makes links inside the description react to taps; without it they are
        // drawn but do nothing.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
