/*
 * Koin modules that wire one video-identification session. `protocolModule` picks the protocol
 * manager from `streamingProtocol` inside the "videoid.session" scope, and the use-case factories
 * pull that same scoped instance under its secondary interfaces. When the protocol is not WebRTC,
 * they use the no-op fakes instead. `mapperModule` gives each session a Gson that is configured
 * from the debug flag. Scoped definitions resolve only while a "videoid.session" scope is open, so
 * callers must create that scope before resolving them.
 */
package eu.wellevex.sdk.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import eu.wellevex.sdk.StreamEventDeserializer
import eu.wellevex.sdk.base.di.qualifiers.QCustomGson
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QLocalRender
import eu.wellevex.sdk.base.di.qualifiers.QRemoteRender
import eu.wellevex.sdk.base.di.qualifiers.QSdkName
import eu.wellevex.sdk.base.di.streamingProtocol
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorAgentConnectedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorWaitingAgentUseCase
import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.terms.capabilities.ProtocolCapabilities
import eu.wellevex.sdk.domain.module.IConferenceId
import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.domain.module.videoid.IVideoIdWebRTC
import eu.wellevex.sdk.videoid.AdhocProtocolManager
import eu.wellevex.sdk.videoid.IProtocolManager
import eu.wellevex.sdk.videoid.IStreaming
import eu.wellevex.sdk.videoid.adhoc.ProtocolManagerAdHocImp
import eu.wellevex.sdk.videoid.adhoc.capture.IFramesCaptureScheduler
import eu.wellevex.sdk.videoid.model.VideoIdEvent
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import eu.wellevex.sdk.videoid.webrtc.ProtocolManagerWebRTCImp
import eu.wellevex.sdk.videoid.webrtc.utils_webrtc.StatsMapper
import io.reactivex.Completable
import eu.wellevex.sdk.ui.smileid.SmileIDVM
import eu.wellevex.sdk.ui.videoid.VideoIDVM
import eu.wellevex.sdk.ui.videoscan.VideoScanVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import org.webrtc.EglBase
import org.webrtc.NCustomCamera1CaptureKotlinBridge
import org.webrtc.SurfaceViewRenderer

/**
 * `Completable.create` with an empty body never calls `onComplete` or `onError`, so subscribers to
 * these calls stay pending until they dispose.
 */
val videoIdWebRTCFake: IVideoIdWebRTC = object : IVideoIdWebRTC {
	override fun webRTCInitSurfaceView(): Completable {
		return Completable.create { }
	}
	override fun webRTCAgentConnected(): Completable {
		return Completable.create { }
	}
}

/**
 * This object has the same never-terminating behaviour. The use-case factories inject it whenever
 * `streamingProtocol` is not WebRTC.
 */
val conferenceIdFake: IConferenceId = object : IConferenceId {
	override fun waitingAgent(): Completable {
		return Completable.create { }
	}
	override fun agentConnected(): Completable {
		return Completable.create { }
	}
}

val protocolModule: org.koin.core.module.Module = module {
	scope(named("videoid.session")) {
		// Koin builds one instance per session scope. The `binds` at the end lets the same object
		// also be resolved as `IVideoIdWebRTC` and `IConferenceId`.
		scoped<IProtocolManager> {
			// The implementation depends on the configured streaming protocol
			when (streamingProtocol) {
				// Collaborators such as the priority sender and the lifecycle manager are looked
				// up explicitly in the named session scope. They therefore share that session's
				// instances.
				Protocol.Adhoc -> ProtocolManagerAdHocImp(
					get<IStreaming>(),
					get<AdhocCameraSource>(),
					get<IFramesCaptureScheduler>(),
					getScope("videoid.session").get<IPrioritySend<ElementBase<*>>>(),
					get<IJavaExecutor>(),
					getScope("videoid.session").get<ILifecycleManager>()
				)
				// The two `SurfaceViewRenderer` values are told apart only by their qualifiers.
				// Swapping `QLocalRender` and `QRemoteRender` would swap the local and remote
				// views.
				Protocol.WebRTC -> ProtocolManagerWebRTCImp(
					androidContext(),
					get<SurfaceViewRenderer>(QLocalRender),
					get<SurfaceViewRenderer>(QRemoteRender),
					getScope("videoid.session").get<NCustomCamera1CaptureKotlinBridge>(),
					getScope("videoid.session").get<IVideoIdSend>(),
					getScope("videoid.session").get<EglBase>(),
					get<StatsMapper>(),
					getScope("videoid.session").get<ILifecycleManager>()
				)
			}
		} binds arrayOf(IVideoIdWebRTC::class, IConferenceId::class)
	}
	single<ProtocolCapabilities> { ProtocolCapabilitiesDefinition(this, it) }
	single(QSdkName) { SdkNameDefinition(this, it) }
	scope(named("videoid.session")) {
		// This is a separate definition with its own constructor call. It yields a different
		// `ProtocolManagerAdHocImp` object from the one behind `IProtocolManager`, even under
		// `Protocol.Adhoc`.
		scoped<AdhocProtocolManager> {
			ProtocolManagerAdHocImp(
				get<IStreaming>(),
				get<AdhocCameraSource>(),
				get<IFramesCaptureScheduler>(),
				getScope("videoid.session").get<IPrioritySend<ElementBase<*>>>(),
				get<IJavaExecutor>(),
				getScope("videoid.session").get<ILifecycleManager>()
			)
		}
	}
}

val useCaseModule: org.koin.core.module.Module = module {
	factory(definition = InitSurfaceViewUseCaseFactory)
	factory(definition = AgentConnectedUseCaseFactory)
	// Adhoc streaming has no agent conference, so a fake stands in for it
	factory { IntegratorWaitingAgentUseCase(if (streamingProtocol == Protocol.WebRTC) getScope("videoid.session").get() else conferenceIdFake) }
	// The untyped `get()` is inferred as `IConferenceId` from the constructor parameter. It
	// therefore resolves the binding declared on the scoped protocol manager.
	factory { IntegratorAgentConnectedUseCase(if (streamingProtocol == Protocol.WebRTC) getScope("videoid.session").get() else conferenceIdFake) }
}

val webRTCModule: org.koin.core.module.Module = module(moduleDeclaration = WebRtcModuleDsl)

val viewModelModule: org.koin.core.module.Module = module {
	// Each view model takes no injected constructor arguments. Koin creates one per
	// `ViewModelStoreOwner`.
	viewModel { VideoIDVM() }
	viewModel { VideoScanVM() }
	viewModel { SmileIDVM() }
}

val mapperModule: org.koin.core.module.Module = module {
	scope(named("videoid.session")) {
		// The deserializer is built with the `QDebugMode` boolean. It applies only to
		// `VideoIdEvent`, and all other types use Gson's default handling.
		scoped<Gson>(QCustomGson) { GsonBuilder().registerTypeAdapter(VideoIdEvent::class.java, StreamEventDeserializer(get<Boolean>(QDebugMode))).create() }
	}
	// This is a single app-wide `StatsMapper` that outlives individual sessions. The WebRTC
	// protocol manager receives it.
	single { StatsMapper() }
}
