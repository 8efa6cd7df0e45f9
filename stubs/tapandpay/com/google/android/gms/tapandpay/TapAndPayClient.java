// Stand-in for Google's tap-and-pay client (play-services-tapandpay), which no public registry
// serves. It plays the wallet app on this device: one wallet, its tokens kept in memory for the
// life of the process, and every screen the real client would open (push, select, delete, create
// wallet) accepted at once, its result sent back to the calling activity's onActivityResult.
// The issuer token id is read from the opaque payment card when that is the card platform
// stand-in's Base64 JSON ("tokenReferenceId"); otherwise a new id is made.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TapAndPayClient {

    private static final String WALLET_ID = UUID.randomUUID().toString().replace("-", "");
    private static final String STABLE_HARDWARE_ID = UUID.randomUUID().toString().replace("-", "");

    private static final Map<String, Token> tokens = new LinkedHashMap<>();
    private static final List<TapAndPay.DataChangedListener> listeners = new ArrayList<>();

    private static final class Token {
        final int tokenServiceProvider;
        boolean selected;

        Token(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
        }
    }

    private TapAndPayClient() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient();
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forResult(WALLET_ID);
    }

    public Task<String> getStableHardwareId() {
        return Tasks.forResult(STABLE_HARDWARE_ID);
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        synchronized (tokens) {
            Token token = tokens.get(issuerTokenId);
            if (token == null || token.tokenServiceProvider != tokenServiceProvider) {
                return Tasks.forException(new ApiException(new Status(TapAndPayStatusCodes.TAP_AND_PAY_TOKEN_NOT_FOUND)));
            }
            return Tasks.forResult(new TokenStatus(TapAndPay.TOKEN_STATE_ACTIVE, token.selected));
        }
    }

    public void createWallet(Activity activity, int requestCode) {
        sendResult(activity, requestCode, Activity.RESULT_OK, new Intent());
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        String tokenId = tokenIdOf(request.getOpaquePaymentCard());
        synchronized (tokens) {
            if (!tokens.containsKey(tokenId)) {
                Token token = new Token(request.getTokenServiceProvider());
                // The first card in the wallet becomes its default one.
                token.selected = tokens.isEmpty();
                tokens.put(tokenId, token);
            }
        }
        notifyDataChanged();
        sendResult(activity, requestCode, Activity.RESULT_OK, new Intent().putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, tokenId));
    }

    public void requestSelectToken(Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
        boolean found;
        synchronized (tokens) {
            found = tokens.containsKey(issuerTokenId);
            if (found) {
                for (Map.Entry<String, Token> entry : tokens.entrySet()) {
                    entry.getValue().selected = entry.getKey().equals(issuerTokenId);
                }
            }
        }
        if (found) {
            notifyDataChanged();
        }
        sendResult(activity, requestCode, found ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    public void requestDeleteToken(Activity activity, String issuerTokenId, int tokenServiceProvider, int requestCode) {
        boolean found;
        synchronized (tokens) {
            found = tokens.remove(issuerTokenId) != null;
        }
        if (found) {
            notifyDataChanged();
        }
        sendResult(activity, requestCode, found ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static void notifyDataChanged() {
        List<TapAndPay.DataChangedListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (TapAndPay.DataChangedListener listener : copy) {
            listener.onDataChanged();
        }
    }

    private static String tokenIdOf(byte[] opaquePaymentCard) {
        try {
            String json = new String(Base64.decode(opaquePaymentCard, Base64.DEFAULT), "UTF-8");
            String id = new JSONObject(json).optString("tokenReferenceId", "");
            if (!id.isEmpty()) {
                return id;
            }
        } catch (Exception e) {
            // Not the stand-in server's format: the wallet names the token itself.
        }
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Hands the screen's result to the activity the way the framework does, on the main thread.
     */
    private static void sendResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                        String.class, int.class, int.class, Intent.class, String.class);
                dispatch.setAccessible(true);
                dispatch.invoke(activity, null, requestCode, resultCode, data, "tapandpay");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
