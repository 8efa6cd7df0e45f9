package com.sybetra.mpp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * One call of the remote API. execute() blocks and returns the result; executeAsync() runs the
 * call on a worker thread and hands the result to onResult on the main thread.
 *
 * @param <R> parsed response data
 * @param <E> error type
 */
abstract class BaseHttpRequest<R, E> {

    private final RequestData<E> requestData;
    private final HeaderProvider headerProvider;
    private final HttpConnectionFactory connectionFactory;
    private final ExceptionConverter<E> exceptionConverter;
    private final Gson gson;

    BaseHttpRequest(RequestData<E> requestData, HeaderProvider headerProvider, HttpConnectionFactory connectionFactory,
                    ExceptionConverter<E> exceptionConverter, Gson gson) {
        this.requestData = requestData;
        this.headerProvider = headerProvider;
        this.connectionFactory = connectionFactory;
        this.exceptionConverter = exceptionConverter;
        this.gson = gson;
    }

    abstract Endpoint getEndpoint();

    abstract String getUrl();

    abstract MeaHttpMethod getHttpMethod();

    /**
     * Requests without their own method use getHttpMethod.
     */
    MeaHttpMethod getMethod() {
        return getHttpMethod();
    }

    abstract RequestResult<R, E> handleResponse(HttpResponse httpResponse);

    abstract void onResult(RequestResult<R, E> result);

    /**
     * Invalid request data is reported without sending anything. Network and SSL failures become
     * errors through the exception converter.
     */
    RequestResult<R, E> execute() {
        String body = null;
        if (requestData != null) {
            E invalid = requestData.validate();
            if (invalid != null) {
                return new RequestResult<R, E>().withError(invalid);
            }
            body = requestData.toJson(gson);
        }

        try {
            Map<String, String> headers = headerProvider.getHeaders();
            HttpResponse response = connectionFactory.create(getMethod(), getUrl())
                    .setHeaders(headers)
                    .setBody(body)
                    .execute();
            return handleResponse(response);
        } catch (IOException | GeneralSecurityException e) {
            return new RequestResult<R, E>().withError(exceptionConverter.convert(e));
        }
    }

    void executeAsync() {
        new CallbackTask<RequestResult<R, E>>().start(new NoOpStartCallback<R, E>() {
            @Override
            public RequestResult<R, E> run() {
                return execute();
            }

            @Override
            public void onResult(RequestResult<R, E> result) {
                BaseHttpRequest.this.onResult(result);
            }
        });
    }

    /**
     * A missing body is an IOException, so it is reported like an unreadable one.
     */
    <T> T fromJson(byte[] body, Class<T> type, Gson gson) throws IOException {
        if (body == null) {
            throw new IOException("Response has no body.");
        }
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
    }

    <T> T fromJson(JsonElement data, Class<T> type, Gson gson) {
        return gson.fromJson(data, type);
    }
}
