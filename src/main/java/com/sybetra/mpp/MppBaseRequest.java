/*
 * Shared base for POST calls to the token management API that turns each HTTP response into a
 * RequestResult. handleResponse takes the trace ID from the response headers and parses the body
 * into a RemoteResponseWrapper. It then either maps the wrapper's error object or hands the data
 * to the subclass's parseData and runs the parsed object's validate. JSON or IO failures become
 * REMOTE_DATA_ERROR carrying the trace ID.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

abstract class MppBaseRequest<R> extends BaseHttpRequest<R, MppError> {

    private static final String TAG = MppBaseRequest.class.getSimpleName();

    private static Gson gson;

    MppBaseRequest(RequestData<MppError> requestData, Gson gson) {

        super(requestData, new ApiHeadersProvider(), new HttpConnectionFactory(), new HttpResponseHandler(), gson);

        this.gson = gson;
    }

    /**
     * Subclasses turn the wrapper's data element into their response type; the result must
     * implement Validatable, since parseResponse casts it.
     */
    abstract R parseData(RemoteResponseWrapper result);

    @Override
    RequestResult<R, MppError> handleResponse(HttpResponse httpResponse) {
        // A null response yields a null result rather than an error.
        if (httpResponse != null) {
            String traceId = getTraceId(httpResponse.getHeaders());

            try {
                RemoteResponseWrapper resultResponse = fromJson(httpResponse.getBody(), RemoteResponseWrapper.class, gson);

                // The trace ID is attached before branching so that both a remote error and a
                // later parse error can report it.
                resultResponse.setRequestId(traceId);

                if (resultResponse.hasError()) {
                    MppError error = RemoteErrorMapper.mapRemoteError(resultResponse.getError(), traceId);
                    return new RequestResult<R, MppError>().withError(error);
                } else {
                    return parseResponse(resultResponse);
                }
            } catch (JsonSyntaxException | IOException e) {
                Logger.logError(TAG, e);
                return new RequestResult<R, MppError>().withError(new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Failed to process received remote response. " + e.getMessage(), traceId));
            }
        } else {
            return null;
        }
    }

    private RequestResult<R, MppError> parseResponse(RemoteResponseWrapper result) {
        try {
            R responseData = parseData(result);
            // A non-null error from validate rejects the response even though the server sent no
            // error object.
            MppError error = ((Validatable) responseData).validate();

            if (error != null) {
                return new RequestResult<R, MppError>().withError(error);
            } else {
                return new RequestResult<R, MppError>().withValue(responseData);
            }
        } catch (JsonSyntaxException e) {
            Logger.logError(TAG, e);
            return new RequestResult<R, MppError>().withError(new MppErrorImpl(MppErrorCode.REMOTE_DATA_ERROR, "Failed to parse received response data. " + e.getMessage(), result.getRequestId()));
        }
    }

    /**
     * The property is read on every call, unlike the header properties, so a change applies to the
     * next request; the endpoint path goes after the fixed API prefix.
     */
    @Override
    String getUrl() {
        // fibank.mpp.url, when set, points the calls at another host (a test server).
        return System.getProperty("fibank.mpp.url", "https://mpp.sybetra.com") + "/mpp/tokenmanage/v1/" + getEndpoint().getPath();
    }

    @Override
    MeaHttpMethod getHttpMethod() {
        return MeaHttpMethod.POST;
    }

    protected String getTraceId(Map<String, List<String>> responseHeaders) {
        String traceId = null;
        if (responseHeaders != null) {
            // Only the first Mea-Trace-Id value is used; a missing map, a missing header or an
            // empty list all give null.
            List<String> traceIds = responseHeaders.get("Mea-Trace-Id");
            if (traceIds != null && traceIds.size() > 0) {
                traceId = traceIds.get(0);
            }
        }

        return traceId;
    }

}
