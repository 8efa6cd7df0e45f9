package com.alvador.fibank.rest.request;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.util.FibUtilities;

/**
 * Base of the app's listeners: shows and dismisses the loading dialog of the activity it was made
 * with, and shows a failure's message. A listener made with an application context shows nothing.
 * RequestManager invalidates it when its screen stops.
 */
public class BaseRequestListener<RESULT> implements RequestListener<RESULT> {

    protected final Context context;
    private final String dialogMessage;
    private final boolean showNoConnectionMessage;
    private boolean valid = true;
    private boolean cancelable = true;

    public BaseRequestListener(Context context) {
        this(context, null);
    }

    /**
     * dialogMessage is the loading dialog's text; null gives the default text.
     */
    public BaseRequestListener(Context context, String dialogMessage) {
        this(context, dialogMessage, false);
    }

    /**
     * With showNoConnectionMessage, a failure while offline shows the connection problem message
     * instead of the failure's own.
     */
    public BaseRequestListener(Context context, boolean showNoConnectionMessage) {
        this(context, null, showNoConnectionMessage);
    }

    private BaseRequestListener(Context context, String dialogMessage, boolean showNoConnectionMessage) {
        this.context = context;
        this.dialogMessage = dialogMessage;
        this.showNoConnectionMessage = showNoConnectionMessage;
    }

    @Override
    public void onRequestSuccess(RESULT result) {
        onRequestSuccess(result, true);
    }

    /**
     * dismissLoader false keeps the loading dialog up, for a chain that sends more requests.
     */
    public void onRequestSuccess(RESULT result, boolean dismissLoader) {
        if (dismissLoader) {
            dismissLoader();
        }
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        FragmentManager fragmentManager = activityFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        String message;
        if (showNoConnectionMessage && !FibUtilities.isOnline()) {
            message = context.getString(R.string.connection_problem_message);
        } else {
            message = spiceException != null ? spiceException.getMessage() : null;
            if (message == null || message.isEmpty()) {
                message = context.getString(R.string.general_error_message);
            }
        }
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, message,
            ProgressDialogFragment.ProgressDialogType.UserMessage);
    }

    public void showProgressDialog() {
        FragmentManager fragmentManager = activityFragmentManager();
        if (fragmentManager != null) {
            ProgressDialogFragment.setCancelable = cancelable;
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, dialogMessage);
        }
    }

    public void dismissLoader() {
        FragmentManager fragmentManager = activityFragmentManager();
        if (fragmentManager != null) {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoader();
    }

    public void setSetCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void invalidate() {
        valid = false;
    }

    private FragmentManager activityFragmentManager() {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }
}
