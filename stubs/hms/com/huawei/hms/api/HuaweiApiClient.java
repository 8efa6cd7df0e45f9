/*
 * Stand-in for Huawei Mobile Services com.huawei.hms.api.HuaweiApiClient (no registry serves it).
 * HMS Core is never there: connect() never connects, it reports SERVICE_MISSING to the
 * failure listeners on the main thread.
 */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

    private HuaweiApiClient() {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void connect(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            }
        });
    }

    public void disconnect() {
    }

    public void removeConnectionSuccessListener(ConnectionCallbacks callbacks) {
        connectionCallbacks.remove(callbacks);
    }

    public void removeConnectionFailureListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    public static class Builder {
        private final HuaweiApiClient client = new HuaweiApiClient();

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListeners.add(listener);
            return this;
        }

        public HuaweiApiClient build() {
            return client;
        }
    }
}
