/*
 * Keeps one app-wide blocking progress dialog in static fields. initializeProgressBar creates it
 * and shows it at once. The other two methods only act on a dialog that has already been created.
 */
package com.alvador.fibank.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

import com.alvador.fibank.R;

public class ProgressSpinner {

    private static Context context;
    private static ProgressDialog ringProgressDialog;


    public static void initializeProgressBar(Context con) {

        // A dialog still open from an earlier call is closed before it is replaced.
        if (ringProgressDialog != null && ringProgressDialog.isShowing()) {
            ringProgressDialog.dismiss();
        }
        context = con;
        ringProgressDialog = ProgressDialog.show(context, null, null, true);
        ringProgressDialog.setContentView(R.layout.ebank_progress_bar);
        // The back button cannot dismiss it.
        ringProgressDialog.setCancelable(false);

    }

    public static void showProgressBar() {

        if (ringProgressDialog != null) {
            ringProgressDialog.show();
        }
    }

    public static void dissableProgressBar() {

        if (ringProgressDialog != null) {
            ringProgressDialog.dismiss();
        }
    }
}
