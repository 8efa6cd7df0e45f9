/*
 * Builds one error-level Android log line from an optional error code, a formatted message and an
 * optional exception, under the tag "MPP-SDK:" plus the caller's tag. The shorter entry points all
 * funnel into log with their unused parts set to null, and nothing is written when the line would
 * be empty.
 */
package com.sybetra.mpp;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatConversionException;
import java.util.MissingFormatArgumentException;
import java.util.UnknownFormatConversionException;

/**
 * Internal logger that writes errors to the Android log.
 */
final class Logger {

    /**
     * Tag for reporting format failures; it is used without the "MPP-SDK:" prefix.
     */
    private static final String TAG = "i0";

    static void logError(String tag, Throwable error) {
        logException(tag, error, null);
    }

    static void logMessage(String tag, String messageFormat, Object... params) {
        log(tag, null, null, messageFormat, params);
    }

    static void logWithCode(String tag, int errorCode, String messageFormat, Object... params) {
        log(tag, errorCode, null, messageFormat, params);
    }

    static void logException(String tag, Throwable e, String messageFormat, Object... params) {
        log(tag, null, e, messageFormat, params);
    }

    static void log(String tag, Integer errorCode, Throwable e, String messageFormat, Object... params) {
        StringBuilder messageBuilder = new StringBuilder();

        // Unknown codes are left out of the line rather than printed.
        if (errorCode != null && MppErrorCode.isErrorCode(errorCode)) {
            messageBuilder.append("\nCode: ").append(errorCode).append(" ");
        }

        if (!TextUtils.isEmpty(messageFormat)) {
            messageBuilder.append(formatMessage(messageFormat, params));
        }

        if (e != null) {
            // Library exceptions contribute the code and message of their MppError instead of the
            // exception's own message.
            if (e instanceof MppBaseException) {
                MppBaseException mppException = (MppBaseException) e;
                messageBuilder.append("\nException code: ").append(mppException.getMppError().getCode())
                        .append(" message: ").append(mppException.getMppError().getMessage());
            } else {
                messageBuilder.append("\nException: ").append(e.getMessage());
            }
        }

        if (messageBuilder.length() > 0) {
            Log.e(buildTag(tag), messageBuilder.toString());
        }

    }

    private static String buildTag(String tag) {
        return "MPP-SDK" + ":" + tag;
    }

    private static String formatMessage(String messagePattern, Object... params) {
        if (messagePattern == null) {
            return "";
        }

        try {
            // Without params the pattern is returned untouched, so a literal % in it is not
            // treated as a format specifier.
            if (params == null || params.length == 0) {
                return messagePattern;
            }

            return String.format(messagePattern, params);

        } catch (UnknownFormatConversionException | IllegalFormatConversionException | MissingFormatArgumentException e) {
            // A bad pattern does not throw out of logging: the failure is logged under TAG, and
            // its description replaces the message.
            String message = "Failed to format log message exception: %s.";

            String formattedError = String.format(message, e.getMessage());
            Log.e(TAG, formattedError, e);
            return formattedError;
        }
    }

}
