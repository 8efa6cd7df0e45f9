package eu.wellevex.sdk.base.di

import com.google.gson.Gson
import eu.wellevex.sdk.base.di.qualifiers.QGson
import eu.wellevex.sdk.base.di.qualifiers.QPictureImageToBinaryBitmap
import eu.wellevex.sdk.base.di.qualifiers.QPreviewImageToJPEG
import eu.wellevex.sdk.base.di.qualifiers.QPreviewPictureMapper
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import eu.wellevex.sdk.modules_framework.image.transform.PreviewImageToJPEG
import eu.wellevex.sdk.videoid.model.mapper.RoiMapper
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

/**
 * Koin module responsible for providing all the mapper needed in this SDK.
 */
internal val mapperModuleDefinition: ModuleDeclaration = {
    // single gives one shared instance for the container's lifetime; factory gives a new one on
    // every resolve.
    single { IcaoRadioMapperDefinition(this, it) }

    single { ErrorMapperDefinition(this, it) }

    // Definitions here exist only while a "videoid.session" scope is open.
    scope(qualifier = named("videoid.session")) {
        VideoIdEventMapperScopeDefinition(this)
    }

    factory<Gson>(qualifier = QGson) { GsonDefinition(this, it) }

    factory { PictureImageToBitmapMapperDefinition(this, it) }

    factory(qualifier = QPictureImageToBinaryBitmap) { PictureImageToBinaryBitmapMapperDefinition(this, it) }

    factory(qualifier = QPreviewPictureMapper) { PreviewImageToPictureImageMapperDefinition(this, it) }

    // Koin keys bindings by erased class plus qualifier. The explicit Mapper type and
    // QPreviewImageToJPEG keep this binding apart from the other qualified Mapper bindings.
    factory<Mapper<Pair<Int, PreviewImage>, ByteArray>>(qualifier = QPreviewImageToJPEG) { PreviewImageToJPEG(get<IYuvToRGBA>()) }

    // getScope resolves an already-open scope with the id "videoid.session" and fails if none is
    // open. So a RoiMapper can only be created during a video session, and each one captures that
    // session's sizes.
    factory { RoiMapper(getScope("videoid.session").get<IVideoSize>().surfaceViewSize, getScope("videoid.session").get<IVideoSize>().videoSize, get<Size>()) }

    factory { HighLightsMapperDefinition(this, it) }

    single { ReaderMapperDefinition(this, it) }

    single { PictureResultMapperDefinition(this, it) }

    single { BarcodeFeatureMapperDefinition(this, it) }

    single { MediaBufferMapperDefinition(this, it) }

    single { SmsMapperDefinition(this, it) }

    single { NFCTagMapperDefinition(this, it) }

    single { BACKeyMapperDefinition(this, it) }

    single { NFCReadResponseMapperDefinition(this, it) }
}
