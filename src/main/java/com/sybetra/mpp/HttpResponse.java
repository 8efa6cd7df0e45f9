/*
 * Holds a response's status code, header map and raw body bytes; the status is fixed at
 * construction, and the body stays null unless setBody is called.
 */
package com.sybetra.mpp;

import java.util.List;
import java.util.Map;

class HttpResponse {

    private byte[] body;

    private Map<String, List<String>> headers;

    private final int statusCode;

    HttpResponse(int statusCode, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    byte[] getBody() {
        return body;
    }

    Map<String, List<String>> getHeaders() {
        return headers;
    }

    int getStatusCode() {
        return statusCode;
    }

    void setBody(byte[] body) {
        this.body = body;
    }
}
