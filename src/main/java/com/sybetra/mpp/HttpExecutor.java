/*
 * Reads the status, headers and body of an already configured connection into an HttpResponse.
 */
package com.sybetra.mpp;

import java.io.IOException;
import java.net.HttpURLConnection;

interface HttpExecutor {

    HttpResponse execute(HttpURLConnection connection) throws IOException;
}
