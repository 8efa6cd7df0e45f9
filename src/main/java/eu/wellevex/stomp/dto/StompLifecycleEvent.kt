package eu.wellevex.stomp.dto

/**
 * What happens to the STOMP connection.
 * - OPENED: the server answered CONNECT with CONNECTED.
 * - SERVER_DISCONNECT: the server closed the connection (close frame or ERROR frame).
 * - CLIENT_DISCONNECT: the client closed it, or gave up reconnecting.
 * - CONNECTION_LOST: the connection failed (network error or missing server heartbeats).
 * - RECONNECTION_ATTEMPT: time to connect again after a loss (sent every reconnect delay).
 * - CONNECTION_REESTABLISHED: CONNECTED again after a loss.
 */
enum class StompLifecycleEvent {
    OPENED, SERVER_DISCONNECT, CLIENT_DISCONNECT, CONNECTION_LOST, RECONNECTION_ATTEMPT, CONNECTION_REESTABLISHED
}
