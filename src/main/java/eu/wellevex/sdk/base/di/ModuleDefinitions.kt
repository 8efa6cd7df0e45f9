package eu.wellevex.sdk.base.di

import com.google.gson.Gson
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QGson
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdErrorUseCase
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdStageUseCase
import eu.wellevex.sdk.domain.interactor.otp.GetOtpUseCase
import eu.wellevex.sdk.domain.interactor.videoid.CheckPermissionsUseCase
import eu.wellevex.sdk.domain.interactor.videoid.ClearHighLightUseCase
import eu.wellevex.sdk.domain.interactor.videoid.HighLightUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorNotificationUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorPhaseCompletedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.IntegratorPhaseStartUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.SendNotificationAckUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.SendNotificationDocumentAckUseCase
import eu.wellevex.sdk.domain.interactor.videoid.VideoIdCompletedUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaErrorUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationNFCSettingsUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationOtpCaptchaUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationReadNFCUseCase
import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationTextCaptchaUseCase
import eu.wellevex.sdk.domain.module.videoid.IYuvRotate
import eu.wellevex.sdk.domain.module.videoid.IYuvScale
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import eu.wellevex.sdk.yuvutils.YuvUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.binds
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/*
 * The bodies of the modules declared in ModulesKt.kt that are not written as a module body of
 * their own elsewhere in this package.
 */

internal val activityModuleDefinition: ModuleDeclaration = ActivityModuleBlock
internal val videoIdModuleDefinition: ModuleDeclaration = VideoIdModuleDefinition
internal val viewModelModuleDefinition: ModuleDeclaration = ViewModelModuleDefinition
internal val controlModuleDefinition: ModuleDeclaration = ControlModule
internal val errorReportModuleDefinition: ModuleDeclaration = ErrorReportModule
internal val checkCameraModuleDefinition: ModuleDeclaration = CameraModule
internal val mediaStreamingAdHocModuleDefinition: ModuleDeclaration = MediaStreamingAdHocModule
internal val prioritySendModuleDefinition: ModuleDeclaration = PrioritySendModuleInit
internal val h264ModuleDefinition: ModuleDeclaration = H264Module
internal val barcodeDecoderModuleDefinition: ModuleDeclaration = BarcodeDecoderModule
internal val readOtpModuleDefinition: ModuleDeclaration = ReadOtpModuleInit
internal val mrtdReaderModuleDefinition: ModuleDeclaration = MrtdReaderModuleInit
internal val scheduleModuleDefinition: ModuleDeclaration = ScheduleModuleBlock
internal val executorModuleDefinition: ModuleDeclaration = ExecutorModule

/**
 * The REST client of the session's environment: Retrofit with Gson and RxJava 2 over OkHttp,
 * logging the calls' bodies in debug mode.
 */
internal val apiModuleDefinition: ModuleDeclaration = {
    scope(named("videoid.session"), EidApiScopeBlock)
    single<CallAdapter.Factory>(definition = CallAdapterFactoryProvider)
    single<Converter.Factory> { GsonConverterFactory.create(get<Gson>(QGson)) }
    single<OkHttpClient> {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (get(QDebugMode)) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }
}

/**
 * The NV21 conversions: one YuvUtilsImp serves rotation, scaling and RGBA conversion.
 */
internal val yuvModuleDefinition: ModuleDeclaration = {
    single { YuvUtils() }
    single(definition = YuvUtilsImpFactory) binds arrayOf(IYuvRotate::class, IYuvScale::class, IYuvToRGBA::class)
}

private val Scope.session: Scope
    get() = getScope("videoid.session")

/**
 * The use cases the view models inject. Those over the session's IVideoId or eMRTD reader need the
 * "videoid.session" scope to be open.
 */
internal val useCaseModuleDefinition: ModuleDeclaration = {
    factory(definition = CertIDErrorReportUseCaseFactory)
    factory(definition = SmileIDErrorReportUseCaseFactory)
    factory(definition = VideoIDErrorReportUseCaseFactory)
    factory(definition = VideoScanErrorReportUseCaseFactory)
    factory(definition = GetErrorMessageUseCaseFactory)
    factory(definition = GetStreamingProtocolUseCaseFactory)
    factory(definition = LoadMessagesUseCaseFactory)
    factory(definition = LoadingMessageUseCaseFactory)
    factory(definition = HideNotificationMediaUseCaseFactory)
    factory(definition = HideNotificationTextUseCaseFactory)
    factory(definition = HideNotificationWellDoneUseCaseFactory)
    factory(definition = SetDocumentRoiStrokeColorUseCaseFactory)
    factory(definition = SetDocumentRoiUseCaseFactory)
    factory(definition = SetFaceRoiUseCaseFactory)
    factory(definition = ShowHologramNotificationUseCaseFactory)
    factory(definition = ShowNotificationDescriptionUseCaseFactory)
    factory(definition = ShowNotificationDocumentSelectionUseCaseFactory)
    factory(definition = ShowNotificationListUseCaseFactory)
    factory(definition = ShowNotificationMediaUseCaseFactory)
    factory(definition = ShowNotificationMediaWarningUseCaseFactory)
    factory(definition = ShowNotificationModalUseCaseFactory)
    factory(definition = ShowNotificationPhoneRequestUseCaseFactory)
    factory(definition = ShowNotificationTextUseCaseFactory)
    factory(definition = ShowNotificationWellDoneUseCaseFactory)
    factory(definition = ShowPermissionDeniedUseCaseFactory)
    factory(definition = SurfaceBlackUseCaseFactory)
    factory(definition = UpdateSurfaceViewUseCaseFactory)
    factory(definition = VideoIdErrorMessageUseCaseFactory)
    factory(definition = VideoIdErrorUseCaseFactory)
    factory(definition = VideoIdFailedUseCaseFactory)
    factory(definition = VideoIdInitUseCaseFactory)
    factory(definition = VideoIdResetUseCaseFactory)
    factory { IntegratorPhaseStartUseCase(session.get()) }
    factory { IntegratorPhaseCompletedUseCase(session.get()) }
    factory { IntegratorNotificationUseCase(session.get()) }
    factory { CheckPermissionsUseCase(session.get()) }
    factory { HighLightUseCase(session.get()) }
    factory { ClearHighLightUseCase(session.get()) }
    factory { VideoIdCompletedUseCase(session.get()) }
    factory { ShowNotificationMediaErrorUseCase(session.get()) }
    factory { ShowNotificationOtpCaptchaUseCase(session.get()) }
    factory { ShowNotificationTextCaptchaUseCase(session.get()) }
    factory { ShowNotificationReadNFCUseCase(session.get()) }
    factory { ShowNotificationNFCSettingsUseCase(session.get()) }
    factory { SendNotificationAckUseCase(session.get()) }
    factory { SendNotificationDocumentAckUseCase(session.get()) }
    factory { GetOtpUseCase(get()) }
    factory { EmrtdStageUseCase(session.get()) }
    factory { EmrtdErrorUseCase(session.get()) }
}
