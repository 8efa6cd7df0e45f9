/*
 * Runs one authenticated HTTP call through a small state machine. A subclass calls an exchange
 * helper, which stores the call's details on the instance, resets state to Unknown and enters
 * prepareOAuth. That step gets a user or application token from the shared OAuth2Manager; success
 * moves state to OAuth2SignedIn and re-enters prepareOAuth, which builds a target with mapRequest
 * and sends it through NetworkManager. The response handler finds the listener that RequestManager
 * holds for this request, converts the body to the listener's class and reports success or
 * failure. A 401 marks the token expired and retries, and requestFailCount stops retrying at
 * MAX_REQUEST_FAILURE.
 */
package com.alvador.fibank.rest.request;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.config.WSConfigOkHttp;
import com.alvador.fibank.data.ebank.Pair;
import com.alvador.fibank.data.gson.GsonConverterSingleton;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.server.RequestMetaData;
import com.alvador.fibank.etoken.api.MockedRequest;
import com.alvador.fibank.exception.MessageStatusException;
import com.alvador.fibank.exception.NotAuthorizedException;
import com.alvador.fibank.network.NetworkManager;
import com.alvador.fibank.network.api.auth.OAuthTargetType;
import com.alvador.fibank.network.api.multipart.UploadFile;
import com.alvador.fibank.network.api.pdfFile.PdfFileTargetType;
import com.alvador.fibank.network.api.resources.ResourceTargetType;
import com.alvador.fibank.network.api.urlEncoded.ForgottenPasswordChangeTargetType;
import com.alvador.fibank.network.api.urlEncoded.UrlEncodedTargetType;
import com.alvador.fibank.network.layer.Encoding;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.network.layer.RequestError;
import com.alvador.fibank.network.layer.RequestResult;
import com.alvador.fibank.oauth2.OAuth2ClientSgfs;
import com.alvador.fibank.oauth2.OAuth2Manager;
import com.alvador.fibank.oauth2.TokenResponse;
import com.alvador.fibank.rest.RequestManager;
import com.alvador.fibank.rest.exception.ResourceAccessException;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.app.ForgottenPasswordChangeRequest;
import com.alvador.fibank.util.Collections_UtilsKt;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.logger.FibLog;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FibankSpiceRequest<RESULT> implements OAuth2Manager.OnTokenReceivedListener {

    protected static final String LOG_TAG = FibankSpiceRequest.class.getSimpleName();
    private static final int MAX_REQUEST_FAILURE = 3;
    protected String screenName;
    protected OAuth2ClientSgfs.OAuth2ClientType oAuth2ClientType = OAuth2ClientSgfs.OAuth2ClientType.Unknown;
    /**
     * Field initialiser, so every instance takes the shared manager from ConfigBeans at
     * construction; initOAuth2 registers this instance with it as sign-in listener before each
     * sign-in.
     */
    private final OAuth2Manager oauth2Manager = createOAuth2Manager();
    private RequestState state;
    private String url;
    private Method method;
    private Map<String, String> uriVariables;
    private Map<String, String> customHeaders;
    private Object postParameters;
    /**
     * Raised by an expired-token pass through prepareOAuth, by a token failure without cause and
     * by a non-401 error status; nothing here resets it, including a new exchange call.
     */
    private int requestFailCount = 0;
    /**
     * Empty means no override; mapRequest sets it on the target only when non-empty, and only on
     * the generic ResourceTargetType path.
     */
    private String customerId = "";
    private boolean isFileResponse = false;
    private boolean isFilePdfResponse = false;
    private boolean isMultipartRequest = false;
    private Class<?> responseType;
    private final Class<RESULT> resultType;
    private final RequestMetaData requestMetadata;

    public FibankSpiceRequest(Class<RESULT> resultType,
        RequestMetaData requestMetadata) {
        this.resultType = resultType;
        this.requestMetadata = requestMetadata;
    }

    public abstract void loadDataFromNetwork() throws Exception;

    public Class<RESULT> getResultType() {
        return resultType;
    }

    /**
     * Reached from the manager's callback or directly from initOAuth2 when a usable token already
     * exists; in that case the whole send runs inside the caller's initOAuth2 call. A null app
     * token is only logged, and the request still goes ahead.
     */
    @Override public void onTokenRequestSuccess() {
        //Update current request with new access token
        if (oauth2Manager.getAppAccessToken() == null) {
            FibLog.INSTANCE.i(LOG_TAG, "[initOAuth2] Failed to load app access token");
        }
        //Go a head set state to signed in and restart the request
        state = RequestState.OAuth2SignedIn;
        try {
            // Any exception from re-entering prepareOAuth, including NotAuthorizedException once
            // the failure limit is hit, logs the user out.
            reTryRequest();
        } catch (Exception e) {
            e.printStackTrace();
            logoutUserAndSetStateUndefined();
        }
    }

    @Override public OAuth2ClientSgfs.OAuth2ClientType getTypeOfToken() {
        return oAuth2ClientType;
    }

    /**
     * Resetting to Unknown means the retry below asks for a token again without forcing a refresh.
     */
    @Override public void onTokenRequestFailure(SpiceException ex) {
        //Update state to Unknown
        state = RequestState.Unknown;
        try {
            // A failure with a cause cannot be retried
            if (ex.getCause() != null) {
                // Rethrowing the cause routes into the catch block, so such a failure is not
                // counted and leads to logout and a listener failure instead of a retry.
                throw ex.getCause();
            }
            requestFailCount++;
            // When offline, the counted failure is neither retried nor reported here.
            if (FibUtilities.isOnline()) {
                reTryRequest();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            logoutUserAndSetStateUndefined();
            if (FibUtilities.isOnline()) {
                RequestListener requestListener = getRequestListener();
                if (requestListener != null) {
                    requestListener.onRequestFailure(ex);
                }
            }
        }
    }

    /**
     * Shared token fetch for the whole app, not tied to an instance. Results go to the
     * OAuth2Manager from ConfigBeans rather than to any request object.
     */
    public static void requestToken(OAuthTargetType target) {
        //Request a token from the OAuthserver
        NetworkManager.INSTANCE.request(target, new TokenResponse(), target.getScreenName(),
            new Function1() {
                @Override
                public Object invoke(Object p1) {
                    final RequestResult result = (RequestResult) p1;
                    if (result instanceof RequestResult.Success) {
                        new MessageStatusImpl().setStatusMsg(MessageStatus.Status.SUCCESS);
                        ConfigBeans.getInstance()
                            .getOauth2Manager()
                            .onTokenRequestSuccess((TokenResponse) ((RequestResult.Success) result).getResponse());

                        return Unit.INSTANCE;
                    } else if (result instanceof RequestResult.Failure) {

                        RequestError error = ((RequestResult.Failure) result).getError();
                        SpiceException exception = null;
                        if (error instanceof RequestError.StatusCode) {
                            RequestError.StatusCode statusCode = ((RequestError.StatusCode) error);
                            exception = new SpiceException(statusCode.getResponseErrorMessage());
                        } else if (error instanceof RequestError.Underlying) {
                            RequestError.Underlying underlying = (RequestError.Underlying) error;
                            exception = new SpiceException(underlying.getMessage());

                            // An SSL failure gets a ResourceAccessException as cause, which makes
                            // onTokenRequestFailure in this class skip the retry and log out when
                            // it receives this exception.
                            if (underlying.getException() instanceof SSLException) {

                                exception = new SpiceException(underlying.getMessage(),
                                    new ResourceAccessException(underlying.getMessage()));
                            }
                        }

                        ConfigBeans.getInstance().getOauth2Manager().onTokenRequestFailure(exception);

                        return Unit.INSTANCE;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            });
    }

    public void addCustomHeaders(Map<String, String> headers) {
        this.customHeaders = headers;
    }

    public void setDifferentCustomerId(String differentCustomerId) {
        this.customerId = differentCustomerId;
    }

    public void setOAuth2ClientType(OAuth2ClientSgfs.OAuth2ClientType type) {
        oAuth2ClientType = type;
    }

    /**
     * Common entry for every exchange variant. Flags such as file, PDF, multipart or url-encoded
     * must be set before this call, because mapRequest reads them when the request is sent, which
     * can happen before this method returns.
     */
    protected <RESULT_SERVICE> void exchangeOkHttp(String url, Method method, Class<RESULT_SERVICE> responseClass,
        Map<String, String> uriVariables, Object postParameters, String screenName) {

        this.url = url;
        this.method = method;
        this.responseType = responseClass;
        this.uriVariables = uriVariables;
        this.postParameters = postParameters;
        this.screenName = screenName;

        // Forcing Unknown makes every exchange start with a token check rather than reusing a
        // state left by an earlier call.
        state = RequestState.Unknown;
        prepareOAuth();
    }

    protected <RESULT_SERVICE> void exchange(String url, Method method, Class<RESULT_SERVICE> responseClass,
        Object postParameters) {

        exchangeOkHttp(url, method, responseClass, null, postParameters, requestMetadata.getScreenName());
    }

    protected <RESULT_SERVICE> void exchangeMultipart(String url, Class<RESULT_SERVICE> responseClass,
        Map postParameters) {
        // The map is later read by mapRequest, which expects a String under "fileType" and a File
        // under "file".
        this.setMultipartRequest(true);
        exchangeOkHttp(url, Method.POST, responseClass, null, postParameters, requestMetadata.getScreenName());
    }

    protected <RESULT_SERVICE> void exchange(String url, Method method, Class<RESULT_SERVICE> responseClass,
        Map<String, String> uriVariables) {
        exchangeOkHttp(url, method, responseClass, uriVariables, null, requestMetadata.getScreenName());
    }

    protected <RESULT_SERVICE> void exchange(String url, Method method, Class<RESULT_SERVICE> responseClass) {
        // Passes the uriVariables field, so this form reuses variables stored by an earlier
        // exchange on this instance, or null if there was none.
        exchangeOkHttp(url, method, responseClass, uriVariables, null, requestMetadata.getScreenName());
    }

    protected <RESULT_SERVICE> void exchangeFile(String url, Method method, Class<RESULT_SERVICE> responseClass,
        Map<String, String> uriVariables) {
        setFileResponse(true);
        exchangeOkHttp(url, method, responseClass, uriVariables, null, requestMetadata.getScreenName());
    }

    protected <RESULT_SERVICE> void exchangeFilePdf(String url, Method method, Class<RESULT_SERVICE> responseClass,
        Map<String, String> uriVariables) {
        setFilePdfResponse(true);
        exchangeOkHttp(url, method, responseClass, uriVariables, null, requestMetadata.getScreenName());
    }

    protected String getTimeSpan(Date date) {
        return WSConfigOkHttp.getTimeSpan(date);
    }

    protected String getQueryTimeSpan(Date date) {
        return WSConfigOkHttp.getTimeSpanQueryParams(date);
    }

    protected String formatAmount(double amountToFormat) {
        return WSConfigOkHttp.formatAmount(amountToFormat);
    }

    protected String formatInt(int toFormat) {
        return String.valueOf(toFormat);
    }

    /**
     * Read only by mapRequest, so it must be set before the exchange call. The generic target path
     * is skipped when it is true.
     */
    protected void setUrlEncodedRequest(boolean isUrlEncoded) {
        this.isUrlEncodedRequest = isUrlEncoded;
    }

    private OAuth2Manager createOAuth2Manager() {
        return ConfigBeans.getInstance().getOauth2Manager();
    }

    private void setFilePdfResponse(boolean pdfResponse) {
        isFilePdfResponse = pdfResponse;
    }

    private boolean isUrlEncodedRequest = false;

    private enum RequestState {
        Unknown, // Something is wrong - Token(for user) could have expired
        OAuth2TokenExpired, // Request for the token is needed and will be launched automatically
        OAuth2SignedIn, // The user is now authorized to make requests
        Finished, // The request has been handled
        UnrecoverableError, // Something is really wrong
        PinningError // Certificates are invalid
    }

    /**
     * Signs in with the OAuth2 according to the {@link OAuth2ClientSgfs.OAuth2ClientType} type set as flag
     * the parameter will decide if to request new token or use the old one for the {@link OAuth2ClientSgfs.OAuth2ClientType#Application}
     */
    private synchronized void initOAuth2(Boolean forceNewAccessTokenRequest) {
        if (oAuth2ClientType == OAuth2ClientSgfs.OAuth2ClientType.Unknown) {
            throw new RuntimeException("[initOAuth2] Development error oAuth2ClientType is not set");
        }

        //Set the listener for the OAuth2Manager
        oauth2Manager.setSignInListener(this);

        if (oAuth2ClientType == OAuth2ClientSgfs.OAuth2ClientType.User
            || ConfigBeans.getInstance().getSessionManager().isLoggedIn()) {
            if (forceNewAccessTokenRequest) {
                try {
                    oauth2Manager.refreshUserToken();
                } catch (MessageStatusException e) {
                    throw new NotAuthorizedException(e.getMessage(), e.getCause());
                }
            } else if (oauth2Manager.getAccessTokenForUser() == null) {
                //This is user server request but token is not correct
                FibLog.INSTANCE
                    .i(LOG_TAG, "oauth2Manager.getAccessTokenForUser() == null, calling logoutUser()");
                ConfigBeans.getInstance().getSessionManager().logoutUserWithRedirect();
                throw new NotAuthorizedException("Failed to load user access token");
            } else {
                //User is signed in
                onTokenRequestSuccess();
            }
        } else if (oAuth2ClientType == OAuth2ClientSgfs.OAuth2ClientType.Application
            && oauth2Manager.signInApplication(forceNewAccessTokenRequest)) {
            onTokenRequestSuccess();
        }
    }

    /**
     * Is fired by {@link #exchangeOkHttp(String, Method, Class, Map, Object, String)} or on a retry,
     * e.g. after a successful OAuth2 sign in
     */
    private void prepareOAuth() {
        // Unknown and OAuth2TokenExpired lead to sign-in, OAuth2SignedIn sends the request, and
        // Finished does nothing. UnrecoverableError and PinningError fall to default and end in
        // UnrecoverableError.
        switch (state) {
            case Unknown:
            case OAuth2TokenExpired:
                boolean forceNewToken = false;
                // An expired token counts as a failure and forces a fresh token. With three 401
                // replies in a row the count goes 1, 2, 3, and the fourth 401 makes reTryRequest
                // throw.
                if (state == RequestState.OAuth2TokenExpired) {
                    requestFailCount++;
                    forceNewToken = true;
                }
                FibLog.INSTANCE
                    .i(LOG_TAG, "prepareRequest: Going to sign in with OAuth2 server: " + state.toString());
                initOAuth2(forceNewToken);
                break;
            case OAuth2SignedIn:
                FibLog.INSTANCE
                    .i(LOG_TAG, "prepareRequest: Going to send request: " + state.toString());
                fireOkHttpResourceRequest();
                break;
            case Finished:
                break;
            default:
                FibLog.INSTANCE.e(LOG_TAG, "prepareRequest: Invalid state" + state.toString());
                state = RequestState.UnrecoverableError;
                break;
        }
    }

    private void fireOkHttpResourceRequest() {
        try {
            Object result;
            // An array response class gets an empty array of its component type; any other class
            // is created through its no-argument constructor. If that fails, the error is only
            // printed and nothing is sent.
            if (responseType.isArray()) {
                result = Array.newInstance(responseType.getComponentType(), 0);
            } else {
                result = responseType.newInstance();
            }

            // Only the direct superclass is checked. Such requests never reach the network, and
            // their listener gets an empty MessageStatusImpl as the result.
            if (this.getClass().getSuperclass() == MockedRequest.class) {

                Pair<Class<?>, RequestListener> dataListenerPair = getRequestTypeWithListenerByHash();

                if (dataListenerPair != null) {
                    MessageStatusImpl messageStatus = new MessageStatusImpl();
                    dataListenerPair.u.onRequestSuccess(messageStatus);
                }
            } else {
                NetworkManager.INSTANCE.request(mapRequest(url, method, uriVariables, postParameters), result, screenName,
                    getRequestHandler());
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback given to NetworkManager for resource requests. Unless a branch returns early, it
     * ends by setting state to Finished.
     */
    private Function1 getRequestHandler() {
        return new Function1() {
            @Override
            public Object invoke(Object p1) {

                final RequestResult result = (RequestResult) p1;
                if (result instanceof RequestResult.Success) {

                    Gson gson = GsonConverterSingleton.Shared.getInstance();

                    Object data = ((RequestResult.Success) result).getResponse();

                    Pair<Class<?>, RequestListener> dataListenerPair = getRequestTypeWithListenerByHash();
                    // No registered listener means nobody waits for the result, so the request
                    // just finishes.
                    if (dataListenerPair == null) {
                        state = RequestState.Finished;
                        return Unit.INSTANCE;
                    }
                    Class<?> dataClazz = dataListenerPair.t;
                    RequestListener requestListener = dataListenerPair.u;

                    // File and PDF bodies go to the listener as they are. Other bodies are
                    // serialised to JSON and parsed back into the listener's class to convert the
                    // network layer's object into that type.
                    if (isFileResponse || isFilePdfResponse) {
                        requestListener.onRequestSuccess(data);
                    } else {
                        requestListener.onRequestSuccess(gson.fromJson(gson.toJson(data), dataClazz));
                    }
                } else if (result instanceof RequestResult.Failure) {

                    final RequestError error = ((RequestResult.Failure) result).getError();

                    if (error instanceof RequestError.StatusCode) {

                        RequestError.StatusCode statusCode = (RequestError.StatusCode) error;
                        // A 401 is read as an expired token: the request signs in again with a
                        // forced refresh and is sent again, within the limit kept by reTryRequest.
                        if (statusCode.getResponse().code() == 401) {
                            state = RequestState.OAuth2TokenExpired;

                            try {
                                reTryRequest();
                            } catch (Exception e) {
                                e.printStackTrace();
                                logoutUserAndSetStateUndefined();
                            }
                        } else {

                            RequestListener requestListener = getRequestListener();
                            if (requestListener == null) {
                                state = RequestState.Finished;
                                return Unit.INSTANCE;
                            }

                            // Other status codes count as a failure but are not retried; the
                            // listener gets the server's error message and message code.
                            requestFailCount++;
                            requestListener.onRequestFailure(new SpiceException(statusCode.getResponseErrorMessage(),
                                statusCode.getMessageCode()));
                        }
                    } else if (error instanceof RequestError.Underlying) {
                        // Transport-level failures go to the listener wrapped in a SpiceException
                        // and are not counted.
                        Throwable ex = ((RequestError.Underlying) error).getException();
                        RequestListener requestListener = getRequestListener();
                        if (requestListener == null) {
                            state = RequestState.Finished;
                            return Unit.INSTANCE;
                        }
                        requestListener.onRequestFailure(
                            new SpiceException(ex));
                    }
                }
                // Also reached after the 401 branch once reTryRequest has returned or failed, so
                // state ends as Finished there too.
                state = RequestState.Finished;
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Checks in fixed order and takes the first match: PDF, multipart, the exact
     * ForgottenPasswordChangeRequest class, url-encoded, then the generic target. Customer id,
     * file-response flag and header merging apply only to the generic target.
     */
    private ResourceTargetType mapRequest(String url, Method method, Map<String, String> uriVariables,
        Object postParameters) {
        ResourceTargetType target;
        if (isFilePdfResponse) {
            // PDF downloads are always sent as GET, whatever method the caller passed.
            target =
                new PdfFileTargetType(url, Method.GET, uriVariables, Encoding.URL, customHeaders);
            return target;
        }

        if (this.isMultipartRequest) {
            // Cast from the untyped body stored by exchangeMultipart. The upload is always
            // labelled image/jpeg.
            Map<String, Object> postMap = (HashMap) postParameters;
            String requestName = (String) postMap.get("fileType");
            File file = (File) postMap.get("file");

            target = new UploadFile(url, method, requestName, file, "image/jpeg");
            return target;
        }

        if (this.getClass() == ForgottenPasswordChangeRequest.class) {
            target = new ForgottenPasswordChangeTargetType(url, method, uriVariables, postParameters);
            return target;
        }

        if (isUrlEncodedRequest) {
            target = new UrlEncodedTargetType(url, method, uriVariables);
            return target;
        }

        target = new ResourceTargetType(url, method, uriVariables, postParameters, customHeaders);
        if (!customerId.isEmpty()) {
            target.setCustomerID(customerId);
        }
        if (isFileResponse) {
            target.setFileResponse(true);
        }
        // Custom headers are given to the constructor and also merged into the target's header map
        // here.
        Collections_UtilsKt.merging(target.getHeaders(), customHeaders);

        return target;
    }

    private RequestListener getRequestListener() {
        RequestListener requestListener = null;

        Pair<Class<?>, RequestListener> dataListenerPair = getRequestTypeWithListenerByHash();
        if (dataListenerPair != null) {
            requestListener = dataListenerPair.u;
        }
        return requestListener;
    }

    /**
     * Each call asks RequestManager again for the pair registered for this instance; the handler
     * and getRequestListener make separate calls.
     */
    private Pair<Class<?>, RequestListener> getRequestTypeWithListenerByHash() {
        return RequestManager.getSharedInstance().getNextListenerPair(this);
    }

    private void setMultipartRequest(boolean multipartRequest) {
        isMultipartRequest = multipartRequest;
    }

    private void setFileResponse(boolean fileResponse) {
        isFileResponse = fileResponse;
    }

    /**
     * Logs out the session and sets Unknown, so a later prepareOAuth would start with sign-in
     * again.
     */
    private void logoutUserAndSetStateUndefined() {
        //Something went very wrong login again
        state = RequestState.Unknown;
        ConfigBeans.getInstance().getSessionManager().logoutUser();
    }

    private void reTryRequest() {
        // A finished request is never re-sent. Otherwise, once three failures are counted, the
        // retry is refused with NotAuthorizedException, which every caller here catches and turns
        // into a logout.
        if (state != RequestState.Finished) {
            if (requestFailCount >= MAX_REQUEST_FAILURE) {
                throw new NotAuthorizedException("Something went very wrong| Better to login again");
            }
            prepareOAuth();
        }
    }

    @Override public String toString() {
        return "FibankSpiceRequest: " + getClass().getSimpleName();
    }
}
