/*
 * Reads the status code, headers and body of an already configured connection into an
 * HttpResponse. For 200 the body comes from the input stream, for 204 and 205 it stays null, and
 * for any other status it is read from the error stream. Try-with-resources closes whichever
 * stream was read.
 */
package com.sybetra.mpp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

class DefaultHttpExecutor implements HttpExecutor {

    @Override
    public HttpResponse execute(HttpURLConnection connection) throws IOException {
        int responseCode = connection.getResponseCode();
        Map<String, List<String>> responseHeaders = connection.getHeaderFields();

        HttpResponse response = new HttpResponse(responseCode, responseHeaders);

        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                try (InputStream inputStream = connection.getInputStream()) {
                    response.setBody(StreamUtils.readBytes(inputStream));
                }

                break;
            case HttpURLConnection.HTTP_NO_CONTENT:
            case HttpURLConnection.HTTP_RESET:
                break;
            default:
                try (InputStream errorStream = connection.getErrorStream()) {
                    response.setBody(StreamUtils.readBytes(errorStream));
                }

                break;
        }

        return response;
    }
}
