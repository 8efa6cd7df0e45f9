/*
 * Classifies low-level network and SSL exceptions into a NetworkErrorType and leaves building the
 * final value to subclasses through createError. convert is the entry point: it takes the
 * exception's message, classifies the exception, and passes both to createError.
 */
package com.sybetra.mpp;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLHandshakeException;

abstract class ExceptionMapper<T> implements ExceptionConverter<T> {

    abstract T createError(NetworkErrorType errorType, String errorMessage);

    /**
     * The order of instanceof checks matters. ConnectException and NoRouteToHostException are
     * subclasses of SocketException, so they must be tested before the SocketException branch.
     * Otherwise a ConnectException would lose its no-network split. A null exception, or any type
     * not listed here, becomes INTERNAL_ERROR.
     */
    private NetworkErrorType classify(Exception e) {
        if (e != null) {
            e.getClass().getSimpleName();
            if (e instanceof UnknownHostException) {
                return NetworkErrorType.UNKNOWN_HOST;
            }
            if (e instanceof SocketTimeoutException) {
                return NetworkErrorType.NETWORK_TIMEOUT;
            }
            // Lower-casing makes the match case-insensitive. For example, "Network is unreachable"
            // gives NO_NETWORK_CONNECTION, while any other ConnectException message, or a null
            // message, gives GENERIC_NETWORK_PROBLEM.
            if (e instanceof ConnectException) {
                // an unreachable network is reported as a ConnectException with this message
                if (e.getMessage() != null && e.getMessage().toLowerCase().contains("network is unreachable")) {
                    return NetworkErrorType.NO_NETWORK_CONNECTION;
                } else {
                    return NetworkErrorType.GENERIC_NETWORK_PROBLEM;
                }
            }
            if (e instanceof NoRouteToHostException) {
                return NetworkErrorType.GENERIC_NETWORK_PROBLEM;
            }
            if (e instanceof SocketException) {
                return NetworkErrorType.GENERIC_NETWORK_PROBLEM;
            }
            if (e instanceof SSLHandshakeException) {
                return NetworkErrorType.SSL_HANDSHAKE_FAILED;
            }
            if (e instanceof KeyManagementException) {
                return NetworkErrorType.SSL_KEY_MANAGEMENT_ERROR;
            }
            if (e instanceof NoSuchAlgorithmException) {
                return NetworkErrorType.SSL_NO_SUCH_ALGORITHM;
            }
        }
        return NetworkErrorType.INTERNAL_ERROR;
    }


    @Override
    public T convert(Exception e) {
        // A null exception gives an empty message and INTERNAL_ERROR. A non-null exception can
        // still pass a null message on to createError.
        String exceptionMessage = (e != null) ? e.getMessage() : "";
        NetworkErrorType errorType = classify(e);
        return createError(errorType, exceptionMessage);
    }
}
