/*
 * Registers Koin definitions for frame scanning: IScanFrame and IFramesCaptureScheduler get a new
 * instance on every lookup, while the picture-area extractor and the scaler each have one shared
 * instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IScanFrame
import eu.wellevex.sdk.domain.module.image.IExtractPictureImageArea
import eu.wellevex.sdk.domain.module.image.IScalePictureImage
import eu.wellevex.sdk.videoid.adhoc.capture.IFramesCaptureScheduler
import org.koin.core.module.Module

val ScanFrameModuleBlock: Module.() -> Unit = {
    factory<IScanFrame> {
        ScanFrameImp()
    }
    single<IExtractPictureImageArea> {
        ExtractPictureImageAreaImp()
    }
    single<IScalePictureImage> {
        ScalePictureImageImp()
    }
    factory<IFramesCaptureScheduler> {
        // The "videoid.session" scope must already exist, because the session key string is read
        // from it here.
        FramesCaptureSchedulerImp(
            getScope("videoid.session")
                .get(String::class, QSessionKey)
        )
    }
}
