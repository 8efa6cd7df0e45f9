/*
 * Shows an input dialog and hands the typed text, with the OTP given at construction appended, to
 * the host activity through InputDialogListener. buildInputDialog puts the OTP into the fragment
 * arguments, and onCreate reads it back. onAttach requires the host to implement the listener.
 * onCreateDialog builds the AlertDialog, keeps OK disabled until enough text is typed, and hides
 * the soft keyboard before either button acts.
 */
package com.alvador.fibank.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public class InputDialog extends DialogFragment {

    private InputDialogListener listener;
    private String otp;
    private Activity mActivity;

    /**
     * The OTP goes into the arguments Bundle rather than a field, so the fragment can read it
     * again when the framework recreates it.
     */
    public static InputDialog buildInputDialog(String otp) {
        Bundle b = new Bundle();
        b.putString("otp_key", otp);
        InputDialog inputDialog = new InputDialog();
        inputDialog.setArguments(b);
        return inputDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("otp_key")) {
                // Stays null when the key is absent, and string concatenation in the OK handler
                // then appends the text "null".
                otp = getArguments().getString("otp_key");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the context is not an Activity. mActivity is used later for the
        // dialog builder and for the input method service.
        mActivity = (Activity) context;
        try {
            listener = (InputDialogListener) mActivity;
        } catch (ClassCastException e) {
            // Rethrown with a message that names the host, so the missing interface is clear in
            // the stack trace.
            throw new ClassCastException(mActivity + " must implement InputDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.fingerprint_dialog, null);
        FloatLabelEditText inputPassword = null;
        // Caps the entry at 8 characters.
        inputPassword.setFilter(inputPassword.getEditText(), new InputFilter.LengthFilter(8));
        inputPassword.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Runs after every edit and reads the live AlertDialog, because the button exists only
            // once the dialog is shown. With 3 characters OK is disabled, and with 4 it is
            // enabled.
            public void afterTextChanged(Editable s) {
                AlertDialog dialog = (AlertDialog) getDialog();
                Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setEnabled(s.toString().length() >= 4);
            }
        });

        builder.setTitle("title");
        builder.setView(layout).setPositiveButton("positive", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                hideKeyboard(mActivity, inputPassword);
                // The result is the typed text followed by the OTP, so typing "1234" with OTP "99"
                // gives "123499".
                listener.onOkPressed(inputPassword.getText() + otp);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                hideKeyboard(mActivity, inputPassword);
                InputDialog.this.getDialog().cancel();
            }
        });

        AlertDialog dialog = builder.create();

        // Disables OK when the dialog first appears, before any text is entered; the text watcher
        // enables it later.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) getDialog();
                Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setEnabled(false);
            }
        });

        if (dialog.getWindow() != null) {
            // Asks for the soft keyboard to be shown when the dialog window opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    /**
     * Uses the view's window token to close the keyboard, and does nothing if the input method
     * service is unavailable.
     */
    private void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
