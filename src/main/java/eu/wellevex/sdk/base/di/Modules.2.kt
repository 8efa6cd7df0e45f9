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
import org.koin.dsl.module

/**
 * Koin module responsible for providing all the mapper needed in this SDK.
 */
internal val mapperModule = module {
    // single gives one shared instance for the container's lifetime; factory gives a new one on
    // every resolve.
    single { icaoRadioMapperDefinition(this, it) }

    single { errorMapperDefinition(this, it) }

    // Definitions here exist only while a "videoid.session" scope is open.
    scope(qualifier = named("videoid.session")) {
        videoIdSessionDefinition(this)
    }

    factory<Gson>(qualifier = QGson) { gsonDefinition(this, it) }

    factory { pictureImageToBitmapMapperDefinition(this, it) }

    factory(qualifier = QPictureImageToBinaryBitmap) { mapperPictureImageToBinaryBitmapDefinition(this, it) }

    factory(qualifier = QPreviewPictureMapper) { mapperPreviewPictureDefinition(this, it) }

    // Koin keys bindings by erased class plus qualifier. The explicit Mapper type and
    // QPreviewImageToJPEG keep this binding apart from the other qualified Mapper bindings.
    factory<Mapper<Pair<Int, PreviewImage>, ByteArray>>(qualifier = QPreviewImageToJPEG) { PreviewImageToJPEG(get<IYuvToRGBA>()) }

    // getScope resolves an already-open scope with the id "videoid.session" and fails if none is
    // open. So a RoiMapper can only be created during a video session, and each one captures that
    // session's sizes.
    factory { RoiMapper(getScope("videoid.session").get<IVideoSize>().surfaceViewSize, getScope("videoid.session").get<IVideoSize>().videoSize, get<Size>()) }

    factory { highLightsMapperDefinition(this, it) }

    single { readerMapperDefinition(this, it) }

    single { pictureResultMapperDefinition(this, it) }

    single { barcodeFeatureMapperDefinition(this, it) }

    single { mediaBufferMapperDefinition(this, it) }

    single { smsMapperDefinition(this, it) }

    single { nfcTagMapperDefinition(this, it) }

    single { backKeyMapperDefinition(this, it) }

    single { nfcReadResponseMapperDefinition(this, it) }
}
