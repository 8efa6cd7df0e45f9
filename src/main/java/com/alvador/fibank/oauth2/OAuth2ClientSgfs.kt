/*
 * Keeps the OAuth2 sign-in state of one client and sends token requests through FibankSpiceRequest
 * with the credentials given at construction. signIn decides from the current state whether to
 * send a request, and handleOnTokenReceived or handleOnTokenFailure must then be called with the
 * result to move the state on. accessToken, refreshToken and lastError hold the outcome of the
 * latest attempt.
 */
package com.alvador.fibank.oauth2

import com.alvador.fibank.exception.MessageStatusException
import com.alvador.fibank.exception.RuntimeFibankException
import com.alvador.fibank.rest.exception.ResourceAccessException
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.util.logger.FibLog

class OAuth2ClientSgfs : OAuth2Client {
    /**
     * Starts as Unknown; only TokenAvailable lets signIn skip a request, and TokenRequesting or
     * TokenRefreshing make it wait.
     */
    private var oAuth2state: OAuth2State

    /**
     * Raised by each failed signIn attempt and each handleOnTokenFailure call, and reset to 0 only
     * by handleOnTokenReceived.
     */
    private var requestFailedCounter: Int
    private val clientId: String?
    private val clientSecret: String?
    private val scope: String?
    private val tokenURL: String?

    override var refreshToken: String?
    private val userName: String?
    private val userPassword: String?
    private var clientType: OAuth2ClientType
    private var grantType: String
    override var accessToken: String? = null
    private val systemId: String?
    private val screeName: String?
    private val securityCode: String?
    override var lastError: RuntimeException? = null

    private enum class OAuth2State {
        Unknown,
        TokenRequesting,
        ServerError,
        TokenRefreshing,
        TokenWillExpire,
        TokenExpired,
        TokenAvailable,
        UnrecoverableError
    }

    /**
     * Builds a User client with the password grant and state Unknown; the other constructors
     * delegate here.
     */
    constructor(clientId: String?, clientSecret: String?, scope: String?, tokenURL: String?,
                userName: String?, userPassword: String?, systemId: String?, screeName: String?,
                securityCode: String?, refreshToken: String?) {
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.scope = scope
        this.tokenURL = tokenURL
        this.userName = userName
        this.userPassword = userPassword
        this.systemId = systemId
        this.screeName = screeName
        this.securityCode = securityCode
        this.refreshToken = refreshToken
        this.oAuth2state = OAuth2State.Unknown
        requestFailedCounter = 0
        clientType = OAuth2ClientType.User
        grantType = "password"
    }

    /**
     * Application client with no user data or refresh token; client_credentials replaces password
     * after delegation.
     */
    constructor(clientId: String?, clientSecret: String?, scope: String?, tokenURL: String?)
            : this(clientId, clientSecret, scope, tokenURL, null, null, null, null, null, null) {
        clientType = OAuth2ClientType.Application
        grantType = "client_credentials"
    }

    /**
     * User client with a stored refresh token and system data but no user name or password.
     */
    constructor(clientId: String?, clientSecret: String?, scope: String?, tokenURL: String?,
                refreshToken: String, systemId: String?, screenName: String?, securityCode: String?)
            : this(clientId, clientSecret, scope, tokenURL, null, null, systemId, screenName, securityCode, refreshToken) {
        this.oAuth2state = OAuth2State.Unknown
        requestFailedCounter = 0
        clientType = OAuth2ClientType.User
        grantType = "password"
    }

    override fun signIn() {
        signIn(false)
    }

    /**
     * Example: with refreshToken true, a User client goes to TokenExpired and an Application
     * client to UnrecoverableError, and both then fall into the request branch, so both send a
     * fresh request with their stored grant type.
     */
    override fun signIn(refreshToken: Boolean) {
        if (refreshToken) {
            oAuth2state = if (clientType === OAuth2ClientType.User) OAuth2State.TokenExpired else OAuth2State.UnrecoverableError
        }
        try {
            when (oAuth2state) {
                OAuth2State.TokenAvailable -> {
                }
                OAuth2State.Unknown, OAuth2State.UnrecoverableError, OAuth2State.TokenWillExpire, OAuth2State.TokenExpired -> {
                    // Set before the call so that an exception thrown by requestToken is caught
                    // below and moves the state to UnrecoverableError.
                    oAuth2state = OAuth2State.TokenRequesting
                    requestToken()
                }
                // A request is pending, so nothing more is sent until a handle callback changes
                // the state.
                OAuth2State.TokenRequesting, OAuth2State.TokenRefreshing -> {
                }
                else -> {
                    // Only ServerError reaches this branch.
                    FibLog.e(LOG_TAG, "SignIn: Invalid state" + oAuth2state)
                    oAuth2state = OAuth2State.UnrecoverableError
                }
            }
        } catch (e: MessageStatusException) {
            FibLog.e(LOG_TAG, "SignIn: Exception", e)
            lastError = e
            oAuth2state = OAuth2State.UnrecoverableError
            requestFailedCounter++
        } catch (e: ResourceAccessException) {
            FibLog.e(LOG_TAG, "SignIn: Exception", e)
            lastError = e
            oAuth2state = OAuth2State.UnrecoverableError
            requestFailedCounter++
        } catch (e: Exception) {
            FibLog.e(LOG_TAG, "SignIn: Exception", e)
            // Other exceptions are wrapped with their message and their own cause, not with the
            // exception itself.
            lastError = RuntimeFibankException(e.message, e.cause)
            oAuth2state = OAuth2State.UnrecoverableError
            requestFailedCounter++
        }
    }

    private fun requestToken() {
        FibLog.i(LOG_TAG, "Going to get access token")
        // The request carries the grant type, credentials, system data and the current refresh
        // token together.
        FibankSpiceRequest.requestToken(TokenRequest(grantType, userName, userPassword, scope, clientId, clientSecret, tokenURL, systemId, screeName, securityCode, refreshToken))
    }

    private fun requestRefreshToken() {
        FibLog.i(LOG_TAG, "Going to refresh access token")
        FibankSpiceRequest.requestToken(TokenRequest("refresh_token", refreshToken, clientId, clientSecret, tokenURL))
    }

    override fun isTokenAvailable(): Boolean {
        return oAuth2state === OAuth2State.TokenAvailable
    }

    /**
     * A null response still sets TokenAvailable, with both tokens set to null; any earlier error
     * is logged once and cleared.
     */
    override fun handleOnTokenReceived(response: TokenResponse?) {
        FibLog.i(LOG_TAG, "handleOnTokenReceived()")
        accessToken = response?.accessToken
        refreshToken = response?.refreshToken
        oAuth2state = OAuth2State.TokenAvailable
        requestFailedCounter = 0
        lastError?.also {
            FibLog.i(LOG_TAG, "handleOnTokenReceived: previous error cleared")
        }
        lastError = null
    }

    /**
     * Only a pending request moves to UnrecoverableError, so a later signIn requests again.
     * Example: counter 0 becomes 1, and 1 < 0 is false.
     */
    override fun handleOnTokenFailure(exception: SpiceException?) {
        if (oAuth2state === OAuth2State.TokenRequesting) {
            oAuth2state = OAuth2State.UnrecoverableError
        }
        // The limit is 0, so a failure is not retried here: a retry would send a wrong password
        // again, and its answer would find no requesting client. A later signIn requests again.
        if (++requestFailedCounter < MAX_RECOVER_REQUEST_COUNT) {
            signIn(false)
        }
    }

    enum class OAuth2ClientType {
        Unknown, Application, User
    }

    companion object {
        private const val MAX_RECOVER_REQUEST_COUNT = 0;
        private val LOG_TAG: String = OAuth2ClientSgfs::class.java.simpleName
    }
}
