package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.RootCheck
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QPreviewImageToJPEG
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.sdk.domain.module.IBackMessages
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

internal val repositoryModuleDefinition: ModuleDeclaration = {
    scope(named("videoid.session")) {

        fun RepositoryFactory(scope: Scope): IRepository {
            with (scope) {
                // The service supplier is invoked once here, so this repository keeps the service
                // current at creation.
                return RepositoryImp(getScope("videoid.session").get<IEidApi>(), eidProtocolSetter, eidStickySessionSetter, { hdrs ->
                    headers = hdrs
                }, { connLostNotification ->
                    connectionLostNotification = CrudNotificationConvertUtil().toMediaError(connLostNotification)
                }, getScope("videoid.session").get<() -> VideoIdService>(QVideoIdService)())
            }
        }
        // One repository per session scope; bind exposes that same instance as IBackMessages.
        scoped { RepositoryFactory(this) }
            .bind(IBackMessages::class)
    }
}

internal val rootCheckModuleDefinition: ModuleDeclaration = {
    single<IRootCheck> { RootCheck(androidContext()) }
}

internal val scanFrameModuleDefinition: ModuleDeclaration = {
    factory<IScanFrame> {
        // Width is read from the session scope only when this lambda runs, so a session must be
        // open then.
        ScanFrameImp(get(), get(), get(), TimeUnit.MILLISECONDS) {
            // width of the current session's video
            getScope("videoid.session").get<IVideoSize>().realWidth
        }
    }

    single<IExtractPictureImageArea> { ExtractPictureImageAreaImp() }

    single<IScalePictureImage> { ScalePictureImageImp(get()) }

    // factory builds a new scheduler on every lookup.
    factory<IFramesCaptureScheduler> {
        FramesCaptureSchedulerImp(get(),
                                  get(),
                                  get(QPreviewImageToJPEG),
                                  get(),
                                  frameCaptureListener,
                                  getScope("videoid.session").get(),
                                  get(QDebugMode))
    }
}
