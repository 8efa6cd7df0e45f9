/*
 * Asks the installed token app's remote service for its token id over Messenger IPC. Requests go
 * out through outMessenger once the service is connected; before that they wait in a queue that
 * onServiceConnected sends in order and then clears. Replies arrive at inMessenger, whose
 * IncomingHandler passes them to receiveMessage, which hands the token id to the current listener.
 * The owner calls onResume with a listener to bind, then getTokenId, and calls onPause to unbind
 * and drop the listener.
 */
package com.alvador.fibank.ui.pmt.service.softtoken;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.widget.Toast;

import com.alvador.fibank.config.Global;
import com.alvador.fibank.data.ebank.Pair;
import com.alvador.fibank.util.logger.FibLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SecureCommunicationService {
    private static final String TAG = SecureCommunicationService.class.getSimpleName();

    /**
     * Intent action of the remote service; bind adds the token app's package so only that app's
     * service is matched.
     */
    private static final String E_TOKEN_REMOTE_SERVICE = "com.synergygfs.etoken.fibank.RemoteService";

    /**
     * The same code marks both the outgoing request and the reply that receiveMessage matches.
     */
    public static final int MESSAGE_TOKEN_ID = 1;

    /**
     * Bundle key under which the reply carries the token id.
     */
    private static final String MESSAGE_TOKEN_KEY = "token_id_key";

    /**
     * Set as replyTo on every outgoing message, so the remote service answers into
     * IncomingHandler.
     */
    private final Messenger inMessenger;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; sendMessage uses it
     * only while isBound is true.
     */
    private Messenger outMessenger;

    private boolean isBound;

    /**
     * Guards against a second bindService call while one is pending or held, and tells onPause
     * whether unbindService is due.
     */
    private boolean bindRequested;

    private final Context context;

    /**
     * Holds (what, bundle) pairs sent before the connection exists, in call order.
     */
    private final List<Pair<Integer, Bundle>> queue;

    private SecureTokenCommunicationListener listener;


    /**
     * Initializes the queue holding messages that wait until the service is bound.
     *
     * @param context context used to bind to the eToken service
     */
    public SecureCommunicationService(final Context context) {
        this.context = context;
        this.queue = new ArrayList<>();
        // The no-argument Handler uses the Looper of the constructing thread, so the service must
        // be created on a thread that has one, such as the main thread.
        inMessenger = new Messenger(new IncomingHandler(this));
    }

    /**
     * Sends the message right away when bound, otherwise queues it.
     *
     * @param what   message type
     * @param bundle message data
     */
    private void sendMessage(int what, Bundle bundle) {

        if (!isBound) {
            queue.add(new Pair(what, bundle));
        } else {
            Message msg = Message.obtain();
            msg.what = what;
            msg.setData(bundle);
            // replyTo is how the remote side knows where to send the token id.
            msg.replyTo = inMessenger;

            // A failed send is only printed; the message is dropped, not queued again.
            try {
                outMessenger.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle incoming messages here
     */
    void receiveMessage(Message msg) {
        // Codes other than MESSAGE_TOKEN_ID are ignored.
        switch (msg.what) {
            case MESSAGE_TOKEN_ID:
                FibLog.INSTANCE.i(TAG, "Token id received: " + msg.getData().get(MESSAGE_TOKEN_KEY));

                Object tokenId = msg.getData().get(MESSAGE_TOKEN_KEY);

                if (listener != null) {
                    // A reply without the key reaches the listener as an empty string, never null;
                    // with no listener, as after onPause, the reply is dropped.
                    listener.onTokenId(tokenId != null ? tokenId.toString() : "");
                }
                break;
        }
    }

    /**
     * The weak reference keeps messages waiting in this handler from holding the service object
     * alive.
     */
    private static class IncomingHandler extends Handler {
        private final WeakReference<SecureCommunicationService> service;

        private IncomingHandler(SecureCommunicationService service) {
            this.service = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            SecureCommunicationService secureCommunicationService = service.get();
            if (secureCommunicationService != null) {
                secureCommunicationService.receiveMessage(msg);
            }
        }
    }


    private final ServiceConnection myConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            FibLog.INSTANCE.i(TAG, "Bounded to eToken service!");

            outMessenger = new Messenger(service);
            isBound = true;

            if (SecureCommunicationService.this.queue != null && SecureCommunicationService.this.queue.size() > 0) {

                FibLog.INSTANCE.w(TAG, "Sending " + queue.size() + " message/s from queue");

                // isBound is already true here, so each sendMessage call takes the sending branch
                // and does not add to the list being iterated.
                for (Pair<Integer, Bundle> queuedObject : SecureCommunicationService.this.queue) {
                    sendMessage(queuedObject.t, queuedObject.u);
                }

                SecureCommunicationService.this.queue.clear();
            }
        }

        // bindRequested stays true, so bind makes no second bindService call while this binding is
        // kept.
        public void onServiceDisconnected(ComponentName className) {
            FibLog.INSTANCE.i(TAG, "Unbounded from eToken service!!");
            outMessenger = null;
            isBound = false;
        }
    };

    public void bind(final Context context) {
        // Returns early if the service is already bound or a bind is pending.
        if (isBound || bindRequested) {
            return;
        }

        try {
            Intent eTokenAppRemoteService = new Intent(E_TOKEN_REMOTE_SERVICE);
            eTokenAppRemoteService.setPackage(Global.TOKEN_APP_PACKAGE);
            // The return value is only logged; bindRequested is set whenever bindService does not
            // throw, and a throw leaves it false so a later call can retry.
            boolean ret = context.bindService(eTokenAppRemoteService, this.myConnection, Context.BIND_AUTO_CREATE);
            bindRequested = true;
            Log.d(TAG, Boolean.toString(ret));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds to the remote eToken service and sets the listener.
     */
    public void onResume(SecureTokenCommunicationListener listener) {
        // Binds with the constructor's context, not with a caller-supplied one.
        bind(context);
        this.listener = listener;
    }

    public void onPause() {
        // Unbinds only if a bind was requested, and resets both flags so the next onResume binds
        // again.
        if (bindRequested) {
            FibLog.INSTANCE.i(TAG, "Unbounded from eToken service!!");
            context.unbindService(myConnection);
            isBound = false;
            bindRequested = false;
        }
        this.listener = null;
    }

    public void getTokenId() {
        // The request carries no data; the answer comes later through listener.onTokenId.
        sendMessage(MESSAGE_TOKEN_ID, null);
    }
}
