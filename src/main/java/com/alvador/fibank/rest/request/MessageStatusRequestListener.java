/*
 * Request listener typed for MessageStatus results; it adds no behaviour of its own, and each
 * constructor passes its arguments straight to BaseRequestListener.
 */
package com.alvador.fibank.rest.request;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.data.save.MessageStatus;

/**
 * This class handles the requestListener of the Spice request
 */
public class MessageStatusRequestListener extends BaseRequestListener<MessageStatus> {

    public MessageStatusRequestListener(Context context) {
        // Only a Context is available here, so null fills BaseRequestListener's second parameter,
        // the slot the other constructors fill with a boolean or a String.
        super(context, null);
    }

    public MessageStatusRequestListener(FragmentActivity activity, boolean showNoConnectionMessage) {
        super(activity, showNoConnectionMessage);
    }

    public MessageStatusRequestListener(FragmentActivity activity, String webName) {
        super(activity, webName);
    }
}
