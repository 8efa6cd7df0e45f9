/*
 * Koin definition that assembles the VideoIdImp returned as IVideoId. It draws on two sources:
 * root check, headers, event mapper, waiting object and error context come from the scope passed
 * in, while back messages, audio manager, control, control communication, video size, StompClient
 * and lifecycle manager come from the scope with id "videoid.session", which must be open first.
 * VideoIdScopeDefinition registers it as a scoped definition, so each session scope builds it
 * once.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IAudioManager
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.IRootCheck
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import eu.wellevex.sdk.videoid.VideoIdImp
import eu.wellevex.sdk.videoid.control.IVideoIdControl
import eu.wellevex.sdk.videoid.control.communication.IVideoIdControlCommunication
import eu.wellevex.sdk.videoid.di.ErrorContext
import eu.wellevex.sdk.videoid.di.QErrorContext
import eu.wellevex.sdk.videoid.model.mapper.VideoIdEventMapper
import eu.wellevex.stomp.StompClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdImpFactory : (Scope, ParametersHolder) -> IVideoId {
  override fun invoke(scope : Scope, params : ParametersHolder) : IVideoId {
    // headers is looked up by the raw List class and waitingObject by Any, so both match on that
    // class alone. errorContext needs the QErrorContext qualifier that VideoIdModuleDefinition
    // registers. protocol takes the streamingProtocol value, and because saveAttempt is
    // AttempSetter, any value passed to it is written to attemp.
    return VideoIdImp(rootCheck = scope.get(clazz = IRootCheck::class, qualifier = null, parameters = null),
        backMessages = scope.getScope("videoid.session")
            .get(clazz = IBackMessages::class, qualifier = null, parameters = null),
        audioManager = scope.getScope("videoid.session")
            .get(clazz = IAudioManager::class, qualifier = null, parameters = null),
        videoIdControl = scope.getScope("videoid.session")
            .get(clazz = IVideoIdControl::class, qualifier = null, parameters = null),
        videoIdControlCommunication = scope.getScope("videoid.session")
            .get(clazz = IVideoIdControlCommunication::class,
                qualifier = null,
                parameters = null),
        videoSize = scope.getScope("videoid.session")
            .get(clazz = IVideoSize::class, qualifier = null, parameters = null),
        client = scope.getScope("videoid.session")
            .get(clazz = StompClient::class, qualifier = null, parameters = null),
        headers = scope.get(clazz = List::class,
            qualifier = null,
            parameters = null),
        videoIdEventMapper = scope.get(clazz = VideoIdEventMapper::class,
            qualifier = null,
            parameters = null),
        waitingObject = scope.get(clazz = Any::class,
            qualifier = null,
            parameters = null),
        protocol = streamingProtocol,
        saveAttempt = AttempSetter,
        errorContext = scope.get(clazz = ErrorContext::class,
            qualifier = QErrorContext,
            parameters = null),
        lifecycleManager = scope.getScope("videoid.session")
            .get(clazz = ILifecycleManager::class, qualifier = null, parameters = null))
  }
}
