package com.sybetra.mpp;

/**
 * Creates the HTTP request for one call; the response is read by DefaultHttpExecutor.
 */
class HttpConnectionFactory {

    HttpRequest create(MeaHttpMethod method, String url) {
        return new HttpRequest(method, url, new DefaultHttpExecutor());
    }
}
