package com.alvador.fibank.oauth2

import com.alvador.fibank.data.save.MessageStatusImpl
import com.alvador.fibank.exception.MessageStatusException
import com.alvador.fibank.rest.exception.SpiceException

/**
 * One application client (client credentials) and, after a user sign-in, one user client. A token
 * answer goes to the client whose request is in flight, then to every listener that waited for it:
 * the listener set last, when the sign-in it came for had to ask the server.
 */
class OAuth2ManagerImpl(
    private val clientId: String?,
    private val clientSecret: String?,
    private val scope: String?,
    private val tokenURL: String?
) : OAuth2Manager {

    private val applicationClient = OAuth2ClientSgfs(clientId, clientSecret, scope, tokenURL)
    private var userClient: OAuth2ClientSgfs? = null
    private var requestingClient: OAuth2Client? = null
    private var signInListener: OAuth2Manager.OnTokenReceivedListener? = null
    private val listeners = LinkedHashSet<OAuth2Manager.OnTokenReceivedListener>()

    override fun getAccessTokenForUser(): String? = userClient?.accessToken

    override fun getAppAccessToken(): String? = applicationClient.accessToken

    override fun getRefreshTokenForUser(): String? = userClient?.refreshToken

    /**
     * True when a token is already there; otherwise a request is sent (or is in flight) and the
     * listener hears of it.
     */
    override fun signInApplication(isRefresh: Boolean): Boolean {
        if (!isRefresh && applicationClient.isTokenAvailable()) {
            signInListener = null
            return true
        }
        waitForToken()
        requestingClient = applicationClient
        applicationClient.signIn(isRefresh)
        return false
    }

    override fun signInUser(authorizationData: Oauth2AuthorizationData): Boolean {
        val client = OAuth2ClientSgfs(clientId, clientSecret, scope, tokenURL, authorizationData.username,
            authorizationData.password, authorizationData.systemId, authorizationData.screenName,
            authorizationData.securityCode, authorizationData.refreshToken)
        userClient = client
        waitForToken()
        requestingClient = client
        client.signIn()
        return client.isTokenAvailable()
    }

    override fun refreshUserToken(): Boolean {
        val client = userClient
            ?: throw MessageStatusException(MessageStatusImpl().apply { message = "No user is signed in" })
        waitForToken()
        requestingClient = client
        client.signIn(true)
        return false
    }

    override fun onTokenRequestSuccess(tokenResponse: TokenResponse) {
        requestingClient?.handleOnTokenReceived(tokenResponse)
        requestingClient = null
        for (listener in takeListeners()) {
            listener.onTokenRequestSuccess()
        }
    }

    override fun onTokenRequestFailure(exception: SpiceException) {
        val client = requestingClient
        requestingClient = null
        client?.handleOnTokenFailure(exception)
        for (listener in takeListeners()) {
            listener.onTokenRequestFailure(exception)
        }
    }

    override fun setSignInListener(listener: OAuth2Manager.OnTokenReceivedListener) {
        signInListener = listener
    }

    /**
     * Null stands for the user client: its tokens are dropped, so the next user request needs a
     * new sign-in.
     */
    override fun expireClient(clientID: String?) {
        if (clientID == null || clientID != clientId) {
            userClient = null
        }
    }

    private fun waitForToken() {
        signInListener?.let { listeners.add(it) }
        signInListener = null
    }

    private fun takeListeners(): List<OAuth2Manager.OnTokenReceivedListener> {
        val waiting = listeners.toList()
        listeners.clear()
        return waiting
    }
}
