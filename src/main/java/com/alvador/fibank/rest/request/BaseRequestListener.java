package com.alvador.fibank.rest.request;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.server.utility.UtilityFactory;
import com.alvador.fibank.exception.MessageStatusException;
import com.alvador.fibank.network.api.exceptions.FibankNetworkException;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.util.FibUtilities;

/**
 * Base of the app's listeners: shows and dismisses the loading dialog of the activity it was made
 * with, and shows a failure's message unless shouldShowErrorToast is cleared first. A listener
 * made with an application context shows nothing. RequestManager invalidates it when its screen
 * stops.
 */
public class BaseRequestListener<RESULT> implements RequestListener<RESULT> {

    protected final Context context;
    /**
     * Cleared by a listener that shows the failure itself, before it calls onRequestFailure.
     */
    protected boolean shouldShowErrorToast = true;
    private final String dialogMessage;
    private final boolean showNoConnectionMessage;
    private boolean valid = true;
    private boolean cancelable = false;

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
     * Without showNoConnectionMessage, a failure while offline shows nothing.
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
        dismissLoader();
        if (shouldShowErrorToast && context instanceof Activity
            && (showNoConnectionMessage || FibUtilities.isOnline())) {
            UserMessage.makeText(context, getErrorMessageString(spiceException));
        }
    }

    /**
     * The text for a failure: the connection problem while offline, else the failure's own
     * message, else a general error.
     */
    public String getErrorMessageString(SpiceException spiceException) {
        if (!FibUtilities.isOnline()) {
            return context.getString(R.string.connection_problem_message);
        }
        String message = spiceException != null ? spiceException.getLocalizedMessage() : null;
        return message == null || message.isEmpty() ? context.getString(R.string.general_error_message) : message;
    }

    /**
     * The server's status behind a failure when it sent one, else an error status with the
     * failure's message and code.
     */
    public MessageStatus getMessageStatus(SpiceException spiceException) {
        Throwable cause = spiceException.getCause();
        if (cause instanceof MessageStatusException) {
            return ((MessageStatusException) cause).getMessageStatus();
        }
        if (cause instanceof FibankNetworkException) {
            return UtilityFactory.create(((FibankNetworkException) cause).getStatusMsgServ());
        }
        MessageStatusImpl status = new MessageStatusImpl();
        status.setStatusMsg(MessageStatus.Status.ERROR);
        status.setMessage(spiceException.getMessage());
        status.setMessageCode(spiceException.getMessageCode());
        return status;
    }

    public void showProgressDialog() {
        showProgressDialog(cancelable);
    }

    public void showProgressDialog(boolean cancelable) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            ProgressDialogFragment.setCancelable = cancelable;
            ProgressDialogFragment.showLoadingProgress(fragmentManager, null, dialogMessage);
        }
    }

    public void dismissLoader() {
        FragmentManager fragmentManager = getFragmentManager();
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

    /**
     * The activity's fragment manager, or null for a listener without a live activity.
     */
    protected FragmentManager getFragmentManager() {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }
}
