package eu.wellevex.stomp

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Entry point: builds a [StompClient] over a WebSocket.
 */
object Stomp {

    /**
     * The WebSocket transport. JWS is a plain WebSocket connection (RFC 6455), run here by OkHttp.
     */
    enum class ConnectionProvider {
        JWS
    }

    /**
     * @param url ws:// or wss:// address of the STOMP endpoint
     * @param handshakeHeaders HTTP headers sent with the WebSocket handshake (sticky-session cookies...)
     * @param modernTls true to offer only modern TLS versions and ciphers; false also allows the older
     * ones that devices before Android 7 need
     */
    fun over(
        provider: ConnectionProvider,
        url: String,
        handshakeHeaders: Map<String, String>?,
        modernTls: Boolean
    ): StompClient {
        val spec = if (modernTls) ConnectionSpec.MODERN_TLS else ConnectionSpec.COMPATIBLE_TLS
        val okHttpClient = OkHttpClient.Builder()
            .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        return StompClient(okHttpClient, url, handshakeHeaders ?: emptyMap())
    }
}
