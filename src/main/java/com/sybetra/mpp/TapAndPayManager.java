/*
 * Wraps the Play services TapAndPay client for one Context and fetches a fresh client on every
 * call. The query methods answer asynchronously through a TapAndPayCallback and succeed only when
 * the task succeeds with a non-null result. The wallet, tokenize, select and delete methods start
 * flows whose outcome reaches the given activity under the request code. Data change listeners are
 * registered and removed on the client.
 */
package com.sybetra.mpp;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class TapAndPayManager {

    private static final String TAG = "g1";

    /**
     * Every method passes this context to TapAndPayClient.getClient before calling the API.
     */
    private final Context context;

    TapAndPayManager(Context context) {
        this.context = context;
    }

    /**
     * Delivers the active wallet id; when the task fails or returns null, it calls onError with
     * the ApiException status code instead.
     */
    void getActiveWalletId(final TapAndPayCallback<String> callback) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.getActiveWalletId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // A successful task with a null result is treated as an error, and the code is
                // then null because no exception is present.
                if (task.isSuccessful() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(extractErrorCode(task));
                }
            }
        });
    }

    /**
     * Uses the same success and error mapping as getActiveWalletId, here for the device's stable
     * hardware id.
     */
    void getStableHardwareId(final TapAndPayCallback<String> callback) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.getStableHardwareId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(extractErrorCode(task));
                }
            }
        });
    }

    void createWallet(Activity activity, int requestCode) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.createWallet(activity, requestCode);
    }

    /**
     * Same as createWallet: the result is delivered to the activity with requestCode. This also
     * holds for requestSelectToken and requestDeleteToken.
     */
    void pushTokenize(Activity activity, PushTokenizeRequest pushTokenizeRequest, int requestCode) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        // The request is handed to the client as given.
        tapAndPayClient.pushTokenize(activity, pushTokenizeRequest, requestCode);
    }

    void requestSelectToken(Activity activity, String selectTokenIdentifier, int selectTokenTspProvider, int requestCode) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.requestSelectToken(activity, selectTokenIdentifier, selectTokenTspProvider, requestCode);
    }

    /**
     * Uses the same success rule as the wallet id queries; the TokenStatus is passed to the
     * callback as the task returns it.
     */
    void getTokenStatus(int tspProvider, String tokenIdentifier, final TapAndPayCallback<TokenStatus> callback) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.getTokenStatus(tspProvider, tokenIdentifier).addOnCompleteListener(new OnCompleteListener<TokenStatus>() {
            @Override
            public void onComplete(Task<TokenStatus> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(extractErrorCode(task));
                }
            }
        });
    }

    void requestDeleteToken(Activity activity, String tokenIdentifier, int tspProvider, int requestCode) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.requestDeleteToken(activity, tokenIdentifier, tspProvider, requestCode);
    }

    /**
     * Registers on a client obtained for the stored context; the listener is then told when the
     * user's TapAndPay data changes.
     */
    void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.registerDataChangedListener(listener);
    }

    /**
     * Pass the instance that was given to registerDataChangedListener.
     */
    void unregisterDataChangedListener(TapAndPay.DataChangedListener listener) {
        TapAndPayClient tapAndPayClient = TapAndPayClient.getClient(context);
        tapAndPayClient.removeDataChangedListener(listener);
    }

    /**
     * Returns the status code only when the task failed with an ApiException; any other exception,
     * or none at all, gives null, so implementations of onError must accept null.
     */
    private static Integer extractErrorCode(Task<?> task) {
        Exception taskException = task.getException();
        Integer statusCode = null;
        if (taskException instanceof ApiException) {
            ApiException apiException = (ApiException) taskException;
            statusCode = apiException.getStatusCode();
        }
        return statusCode;
    }
}
