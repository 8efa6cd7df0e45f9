/*
 * Routes every user-facing message through one path: the makeText overloads resolve a string
 * resource or pull text from a SpiceException, default the type to error when none is given, and
 * end in setToast. setToast shows the text in an AlertDialog with a single OK button.
 */
package com.alvador.fibank.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.alvador.fibank.rest.exception.SpiceException;

public class UserMessage {

    private static final int DURATION = Toast.LENGTH_LONG;

    public enum MessageType {
        MessageTypeInfo,
        MessageTypeError
    }

    public static void makeText(final Context context, final int message) {
        makeText(context, message, MessageType.MessageTypeError);
    }

    public static void makeText(final Context context, final int message, MessageType type) {
        // The int is treated as a string resource id and resolved through the context.
        String msg = context.getString(message);
        makeText(context, msg, type);
    }

    public static void makeText(Context context, String msg) {
        makeText(context, msg, MessageType.MessageTypeError);
    }

    public static void makeText(Context context, String msg, MessageType type) {
        setToast(type, context, msg);
    }

    /**
     * Prefers the cause's message and falls back to the exception's own message when there is no
     * cause or the cause has no message.
     */
    public static void makeText(final Context context, SpiceException ex) {
        if (ex.getCause() != null) {
            String message = ex.getCause().getMessage() == null ? ex.getMessage() : ex.getCause().getMessage();
            makeText(context, message, MessageType.MessageTypeError);
        } else {
            makeText(context, ex.getMessage(), MessageType.MessageTypeError);
        }
    }

    /**
     * A null context shows nothing; the OK button has a null listener, so it only closes the
     * dialog.
     */
    private static void setToast(MessageType type, final Context context, final String msg) {
        if (context != null) {
            final AlertDialog alert = new AlertDialog.Builder(context).setMessage(msg)
                    .setPositiveButton("OK", null).create();
            alert.show();
        }
    }
}
