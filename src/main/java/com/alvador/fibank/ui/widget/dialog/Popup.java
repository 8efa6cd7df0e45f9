/*
 * Shows a message in an AlertDialog with configurable button labels and View.OnClickListener
 * callbacks. Callers set the labels and listeners through the constructors or setters, then call
 * show(). show() builds the dialog, displays it and keeps it, so that onStop or dismiss can close
 * it later.
 */
package com.alvador.fibank.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class Popup {

    private final Context context;
    private String positiveButton;
    private String negativeButton;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private AlertDialog alertDialog;

    public Popup(@NonNull Context context) {
        this.context = context;
    }

    public Popup(@NonNull Context context, View.OnClickListener okListener) {
        this.context = context;
        this.okListener = okListener;
    }

    public Popup(@NonNull Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        this.context = context;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setPositiveButton(@NonNull String text) {
        this.positiveButton = text;
    }

    public void setNegativeButton(@NonNull String text) {
        this.negativeButton = text;
    }

    /**
     * A null label falls back to the platform yes/no string, and that default is written back into
     * the field, so later show() calls reuse it. The negative button is added only when a cancel
     * listener is set. isKillActivity goes to setCancelable, so when true, back or an outside
     * touch closes the dialog.
     */
    public void show(@NonNull String alert, boolean isKillActivity) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(alert);

        if (positiveButton == null) {
            positiveButton = context.getString(android.R.string.yes);
        }
        if (negativeButton == null) {
            negativeButton = context.getString(android.R.string.no);
        }

        alertDialogBuilder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Listeners receive a null View, because the click comes from the dialog rather
                // than from a view.
                if (okListener != null)
                    okListener.onClick(null);
            }
        });

        if (cancelListener != null) {
            alertDialogBuilder.setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelListener.onClick(null);
                }
            });
        }

        alertDialogBuilder.setCancelable(isKillActivity);

        // Each call to show() replaces this reference, so dismiss() closes only the most recent
        // dialog.
        alertDialog= alertDialogBuilder.show();
    }

    /**
     * Does the same as dismiss(), closing any dialog that is showing.
     */
    public void onStop() {
        dismiss();
    }

    public void dismiss() {
        // Does nothing if show() was never called.
        if (alertDialog != null)
            alertDialog.dismiss();
    }
}
