/*
 * Sets up the SDK's Koin dependency definitions, wraps each one in a module, and holds top-level
 * mutable state that several definitions read or write. The repository is registered inside the
 * "videoid.session" scope. Its callbacks write back into the top-level headers and
 * connectionLostNotification. Scan-frame and capture-scheduler definitions look things up in that
 * session scope when they are resolved, so a session scope must be open by then. The lateinit
 * listeners must be assigned before any definition that reads them is resolved, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.RootCheck
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QPreviewImageToJPEG
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.model.Protocol
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationMediaError
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import eu.wellevex.sdk.modules.api.IEidApi
import eu.wellevex.sdk.domain.module.IRepository
import eu.wellevex.sdk.domain.module.IRootCheck
import eu.wellevex.sdk.domain.module.IScanFrame
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.image.IExtractPictureImageArea
import eu.wellevex.sdk.domain.module.image.IScalePictureImage
import eu.wellevex.sdk.modules.repository.RepositoryImp
import eu.wellevex.sdk.modules.scan.ScanFrameImp
import eu.wellevex.sdk.modules_framework.image.ExtractPictureImageAreaImp
import eu.wellevex.sdk.modules_framework.image.ScalePictureImageImp
import eu.wellevex.sdk.videoid.adhoc.capture.FramesCaptureSchedulerImp
import eu.wellevex.sdk.videoid.adhoc.capture.IFramesCaptureScheduler
import eu.wellevex.sdk.videoid.util.CrudNotificationConvertUtil
import java.util.concurrent.TimeUnit
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * RepositoryImp takes the IEidApi from the session scope, plus a VideoIdService. That service
 * comes from a provider function qualified by QVideoIdService, which is called immediately, so its
 * value is fixed when the repository is built. The two lambdas let the repository overwrite the
 * global headers and convert a lost-connection notification into the global
 * connectionLostNotification.
 */
internal val repositoryModuleDefinition: ModuleDeclaration = {
    scope(named("videoid.session")) {

        fun RepositoryFactory(scope: Scope): IRepository {
            with (scope) {
                return RepositoryImp(getScope("videoid.session").get<IEidApi>(), eidProtocolSetter, eidStickySessionSetter, { hdrs ->
                    headers = hdrs
                }, { connLostNotification ->
                    connectionLostNotification = CrudNotificationConvertUtil().toMediaError(connLostNotification)
                }, getScope("videoid.session").get<() -> VideoIdService>(QVideoIdService)())
            }
        }
        // scoped gives one repository per session-scope instance. bind registers that same
        // instance under IBackMessages, so resolving either type inside one session returns the
        // same object.
        scoped { RepositoryFactory(this) }
            .bind(IBackMessages::class)
    }
}

/**
 * single creates one RootCheck for the whole Koin application, built from the Android context.
 */
internal val rootCheckModuleDefinition: ModuleDeclaration = {
    single<IRootCheck> { RootCheck(androidContext()) }
}

internal val scanFrameModuleDefinition: ModuleDeclaration = {
    factory<IScanFrame> {
        // factory builds a new ScanFrameImp on every injection. The width lambda is not evaluated
        // here but each time ScanFrameImp calls it, so it reads the IVideoSize of whatever session
        // scope exists at that moment.
        ScanFrameImp(get(), get(), get(), TimeUnit.MILLISECONDS) {
            // width of the current session's video
            getScope("videoid.session").get<IVideoSize>().realWidth
        }
    }

    single<IExtractPictureImageArea> { ExtractPictureImageAreaImp() }

    single<IScalePictureImage> { ScalePictureImageImp(get()) }

    factory<IFramesCaptureScheduler> {
        // frameCaptureListener is read when this factory runs, so it must already be assigned. The
        // session-scope get() infers its type from the matching constructor parameter.
        FramesCaptureSchedulerImp(get(),
                                  get(),
                                  get(QPreviewImageToJPEG),
                                  get(),
                                  frameCaptureListener,
                                  getScope("videoid.session").get(),
                                  get(QDebugMode))
    }
}

/**
 * The definitions above spell out the same string literally instead of using this constant, so the
 * two must be kept equal.
 */
const val scopeSession = "videoid.session"

var streamingProtocol: Protocol = Protocol.Adhoc

var portraitMode: Boolean = true

var attemp: Int? = null

var stickySessions: String? = null

/**
 * Overwritten by the repository's headers callback, so it holds the most recent value passed to
 * that callback.
 */
var headers: Map<String, String>? = null

var regex = ""

/**
 * Assigned only by the repository's connection-lost callback. Reading it before that callback has
 * run throws.
 */
lateinit var connectionLostNotification: NotificationMediaError

/**
 * These listeners are not set anywhere here and must be assigned before anything reads them.
 */
lateinit var previewImageListener: PreviewImageListener

lateinit var frameCaptureListener : FrameCaptureListener

lateinit var pictureImageListener: PictureImageListener

/**
 * With createdAtStart = false, single definitions in these modules are built on first request
 * rather than when Koin starts.
 */
val appModule = module(createdAtStart = false, moduleDeclaration = appModuleDefinition)

val videoIdModule = module(createdAtStart = false, moduleDeclaration = videoIdModuleDefinition)

val activityModule = module(createdAtStart = false, moduleDeclaration = activityModuleDefinition)

val viewModelModule = module(createdAtStart = false, moduleDeclaration = viewModelModuleDefinition)

val useCaseModule = module(createdAtStart = false, moduleDeclaration = useCaseModuleDefinition)

val audioManagerModule =
  module(createdAtStart = false, moduleDeclaration = audioManagerModuleDefinition)

/**
 * Its definition is scoped, so nothing can be resolved from it until a "videoid.session" scope has
 * been created.
 */
val repositoryModule =
  module(createdAtStart = false, moduleDeclaration = repositoryModuleDefinition)

val stompModule = module(createdAtStart = false, moduleDeclaration = stompModuleDefinition)

val controlModule = module(createdAtStart = false, moduleDeclaration = controlModuleDefinition)

val apiModule = module(createdAtStart = false, moduleDeclaration = apiModuleDefinition)

val errorReportModule =
  module(createdAtStart = false, moduleDeclaration = errorReportModuleDefinition)

val checkCameraModule =
  module(createdAtStart = false, moduleDeclaration = checkCameraModuleDefinition)

val mediaStreamingAdHocModule =
  module(createdAtStart = false, moduleDeclaration = mediaStreamingAdHocModuleDefinition)

val prioritySendModule =
  module(createdAtStart = false, moduleDeclaration = prioritySendModuleDefinition)

val h264Module =
  module(createdAtStart = false, moduleDeclaration = h264ModuleDefinition)

val rootCheckModule =
  module(createdAtStart = false, moduleDeclaration = rootCheckModuleDefinition)

val yuvModule =
  module(createdAtStart = false, moduleDeclaration = yuvModuleDefinition)

/**
 * Loading this module requires modules that provide ScanFrameImp's and the scheduler's remaining
 * get() dependencies, plus an open session scope.
 */
val scanFrameModule =
  module(createdAtStart = false, moduleDeclaration = scanFrameModuleDefinition)

val barcodeDecoderModule =
  module(createdAtStart = false, moduleDeclaration = barcodeDecoderModuleDefinition)

val readOtpModule =
  module(createdAtStart = false, moduleDeclaration = readOtpModuleDefinition)

val mrtdReaderModule =
  module(createdAtStart = false, moduleDeclaration = mrtdReaderModuleDefinition)

val scheduleModule =
  module(createdAtStart = false, moduleDeclaration = scheduleModuleDefinition)

val executorModule =
  module(createdAtStart = false, moduleDeclaration = executorModuleDefinition)

val mapperModule =
  module(createdAtStart = false, moduleDeclaration = mapperModuleDefinition)
