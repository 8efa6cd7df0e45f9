/*
 * Creates the video-ID sender. The STOMP client and lifecycle manager come from the
 * "videoid.session" scope, and the qualified Gson and debug flag come from the resolving scope.
 */
package eu.wellevex.sdk.base.di

import com.google.gson.Gson
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QGson
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.modules.send.VideoIdSendImp
import eu.wellevex.stomp.StompClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VideoIdSendLambda: Scope.(ParametersHolder) -> IVideoIdSend = {
    VideoIdSendImp(
        getScope("videoid.session").get<StompClient>(),
        get<Gson>(QGson),
        get<Boolean>(QDebugMode),
        getScope("videoid.session").get<ILifecycleManager>()
    )
}
