/*
 * Describes one HTTPS request and runs it. Method, URL and executor are fixed at construction,
 * while timeout, body and headers are set through chained setters before execute. execute rejects
 * non-https URLs, opens and configures an HttpsURLConnection, writes any body, connects, lets the
 * executor read the response, and disconnects in a finally block, so IOExceptions reach the caller
 * only after the connection is released.
 */
package com.sybetra.mpp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

class HttpRequest {

    private String body;

    private Map<String, String> headers;

    private final MeaHttpMethod method;

    /**
     * Used for both the connect timeout and the read timeout; it is 30 seconds unless setTimeout
     * changes it.
     */
    private int timeoutMillis = 30000;

    private final String url;

    private HttpExecutor connector;

    HttpRequest(MeaHttpMethod method, String url, HttpExecutor connector) {
        this.method = method;
        this.url = url;
        this.connector = connector;
    }

    private URL buildUrl() throws MalformedURLException {
        return new URL(url);
    }

    HttpRequest setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;

        return this;
    }

    HttpRequest setBody(String body) {
        this.body = body;

        return this;
    }

    HttpRequest setHeaders(Map<String, String> headers) {
        this.headers = headers;

        return this;
    }

    HttpResponse execute() throws IOException {
        HttpResponse response;

        HttpURLConnection connection = null;
        try {
            URL requestUrl = buildUrl();

            // Checked before opening, because openConnection casts to HttpsURLConnection and an
            // http URL would fail that cast instead of giving this clear error.
            if (!requestUrl.getProtocol().equalsIgnoreCase("https")) {
                throw new IOException("Unsecured connection not allowed.");
            }

            connection = openConnection(requestUrl);

            // Write the request body if it is present
            if (body != null) {
                // A body can only be written when doOutput is set, and configureConnection sets it
                // only for POST.
                connection.getOutputStream().write(body.getBytes());
            }

            connection.connect();

            response = connector.execute(connection);

            // Responses without content (204, 205) carry no body
            byte[] responseBody = response.getBody();
            // The body is decoded as UTF-8 only for this call; the returned response keeps the raw
            // bytes.
            logResponse(requestUrl, connection.getRequestMethod(), body, null, response.getStatusCode(),
                    responseBody != null ? new String(responseBody, StandardCharsets.UTF_8.name()) : null,
                    connection.getHeaderFields());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return response;
    }

    private String logResponse(URL requestUrl, String requestMethod, String requestBody, Map<String, List<String>> requestHeaders, int responseStatusCode, String responseBody, Map<String, List<String>> responseHeaders) {
        return "";
    }

    private HttpsURLConnection openConnection(URL requestUrl) throws IllegalArgumentException, IOException {
        HttpsURLConnection connection = (HttpsURLConnection) requestUrl.openConnection();

        configureConnection(connection);

        return connection;
    }

    private void configureConnection(HttpURLConnection connection) throws ProtocolException, IllegalArgumentException {
        // Checked here rather than in the constructor, so a null method shows up only when execute
        // opens the connection.
        if (method == null) {
            throw new IllegalArgumentException("Request method is null.");
        }

        connection.setDoInput(true);

        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setRequestMethod(method.name());

        if (method == MeaHttpMethod.POST) {
            connection.setDoOutput(true);
        }

        // Set before the caller's headers, so a Content-Type entry in the headers map replaces it.
        connection.setRequestProperty("Content-Type", "application/json");

        if (headers != null) {
            for (Iterator<Map.Entry<String, String>> i = new HashMap<>(headers).entrySet().iterator(); i.hasNext(); ) {
                Map.Entry<String, String> header = i.next();
                // String.valueOf turns a null key or value into the text "null" rather than
                // throwing.
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                // Entries are removed from a copy as they are applied, so the supplied map keeps
                // them and a second execute sends them again.
                i.remove();
            }
        }
    }
}
