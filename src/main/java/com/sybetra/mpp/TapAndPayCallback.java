/*
 * Receives either a result or an API status code that may be null.
 */
package com.sybetra.mpp;

interface TapAndPayCallback<T> {

    void onSuccess(T result);

    void onError(Integer statusCode);

}
