/*
 * Shows a login prompt built from the custom_login_dialog layout, with two text lines and two
 * buttons. The owner sets the texts and both click listeners before the dialog is shown, because
 * onCreateDialog reads them only once, when it builds the view.
 */
package com.alvador.fibank.ui.fingerprint.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvador.fibank.R;

public class CustomLoginDialog extends DialogFragment {

    private View.OnClickListener okClickListener;
    private View.OnClickListener cancelClickListener;

    private String message;

    private String extraMessage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflates with a null parent, because AlertDialog.Builder attaches the view itself
        // through setView.
        View dialogView = inflater.inflate(R.layout.custom_login_dialog, null);
        builder.setView(dialogView);

        ((TextView) dialogView.findViewById(R.id.description)).setText(message);
        ((TextView) dialogView.findViewById(R.id.description_extra)).setText(extraMessage);

        View btnLeft = dialogView.findViewById(R.id.cancelOTP);
        View btnRight = dialogView.findViewById(R.id.okOTP);

        // Forwards each click to the listener stored at that moment; a listener that was never set
        // throws NullPointerException on click. Neither button closes the dialog, so the listeners
        // must dismiss it.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClickListener.onClick(v);
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okClickListener.onClick(v);
            }
        });

        // Returns the built AlertDialog for the fragment to manage, so showing and dismissing go
        // through the fragment.
        Dialog dialog = builder.create();
        return dialog;
    }

    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public void setmsgExtra(String msg) {
        this.extraMessage = msg;
    }
}
