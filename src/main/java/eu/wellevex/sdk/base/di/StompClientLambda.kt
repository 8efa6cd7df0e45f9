/*
 * Builds the session's STOMP client from the endpoint supplier, with heartbeats, debug logging and
 * reconnection set.
 */
package eu.wellevex.sdk.base.di

import android.os.Build
import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.stomp.Stomp
import eu.wellevex.stomp.StompClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StompClientLambda: Scope.(ParametersHolder) -> StompClient = {

    val endPoint = getScope("videoid.session").get<() -> String>(qualifier = QEndPoint)()
        .replace("https", "wss")
    val possibleStickySession = stickySessions?.let {
        "videoid_stream?$it"
    } ?: run {
        "videoid_stream"
    }

    Stomp.over(
        Stomp.ConnectionProvider.JWS, "$endPoint$possibleStickySession", headers,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    )
        .withServerHeartbeat(2000)
        .withClientHeartbeat(2000)
        .withDebugLogging(true)
        .withReconnect(6000, 60000)
}
