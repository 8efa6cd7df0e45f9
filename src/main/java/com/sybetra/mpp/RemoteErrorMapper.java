/*
 * Turns the error object of a server response into an MppError with a local error code, the
 * server's description as its message and the response's trace ID. Groups of remote codes collapse
 * to one local code; for example, all five API key ID header problems become
 * HEADER_API_KEY_ID_ERROR. A missing error object gives INTERNAL_ERROR, and a missing code or any
 * unlisted code gives INTERNAL_SERVER_ERROR.
 */
package com.sybetra.mpp;

final class RemoteErrorMapper {

    private static final String TAG = RemoteErrorMapper.class.getSimpleName();

    private static MppError createError(int errorCode, String errorMessage, String traceId) {
        return new MppErrorImpl(errorCode, errorMessage, traceId);
    }

    static MppError mapRemoteError(RemoteErrorData remoteError, String traceId) {
        if (remoteError == null) {
            return createError(MppErrorCode.INTERNAL_ERROR, null, traceId);
        }

        // Logs the code and description of every non-null error before mapping it.
        Logger.logMessage(TAG, "wrap(): errorCode= %s, description= %s", remoteError.getCode(), remoteError.getDescription());

        if (remoteError.getCode() == null) {
            return createError(MppErrorCode.INTERNAL_SERVER_ERROR, remoteError.getDescription(), traceId);
        }

        switch (remoteError.getCode()) {
            case VALIDATION_FAILED:
                String message;
                // Field errors are folded into the message only for VALIDATION_FAILED, and only
                // when the array has entries.
                if (remoteError.getFieldErrors() != null
                        && remoteError.getFieldErrors().length > 0) {

                    StringBuilder builder = new StringBuilder();
                    // For description "Bad" and one field error "cardId" with message "too long"
                    // the result is "Bad; ; cardId; too long", since both this append and the loop
                    // add "; ".
                    builder.append(remoteError.getDescription()).append("; ");

                    for (FieldError fError : remoteError.getFieldErrors()) {
                        builder.append("; ").append(fError.getField()).append("; ").append(fError.getMessage());
                    }

                    message = builder.toString();
                } else {
                    message = remoteError.getDescription();
                }

                return createError(MppErrorCode.DATA_VALIDATION_ERROR, message, traceId);

            case MASTERCARD_TEMPORARY_UNAVAILABLE:
                return createError(MppErrorCode.MASTERCARD_TEMPORARY_UNAVAILABLE, remoteError.getDescription(), traceId);

            case MASTERCARD_VALIDATION_FAILED:
            case MASTERCARD_INVALID_SECURITY_CONFIG:
                return createError(MppErrorCode.MASTERCARD_SETUP_ERROR, remoteError.getDescription(), traceId);

            case GATEWAY_TIMEOUT:
                return createError(MppErrorCode.REMOTE_GATEWAY_TIMEOUT_ERROR, remoteError.getDescription(), traceId);

            case MEA_API_KEY_ID_HEADER_IS_MISSING:
            case MEA_API_KEY_ID_HEADER_INVALID_FORMAT:
            case MEA_API_KEY_ID_HEADER_INVALID_VALUE:
            case MEA_API_KEY_ID_HEADER_IS_BLOCKED:
            case MEA_API_KEY_ID_HEADER_MAX_SIMULTANEOUS_CONNECTIONS_EXCEEDED:
                return createError(MppErrorCode.HEADER_API_KEY_ID_ERROR, remoteError.getDescription(), traceId);

            case MEA_TRACE_ID_HEADER_IS_MISSING:
            case MEA_TRACE_ID_HEADER_INVALID_FORMAT:
            case MEA_TRACE_ID_HEADER_DUPLICATE_REQUEST:
                return createError(MppErrorCode.HEADER_TRACE_ID_ERROR, remoteError.getDescription(), traceId);

            case MEA_SECRET_HEADER_IS_MISSING:
            case MEA_SECRET_HEADER_INVALID_VALUE:
                return createError(MppErrorCode.HEADER_SECRET_ERROR, remoteError.getDescription(), traceId);

            // Every remote code not named in the cases above ends up here.
            default:
                return createError(MppErrorCode.INTERNAL_SERVER_ERROR, remoteError.getDescription(), traceId);
        }
    }
}
