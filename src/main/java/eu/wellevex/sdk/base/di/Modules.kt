/*
 * Declares Koin module bodies as ModuleDeclaration lambdas, which only register definitions once a
 * Koin module builder runs them. The app module binds device, SDK, user, capability, style and
 * Android service objects, mostly as singletons built by provider lambdas. The audio and mapper
 * modules add definitions inside the "videoid.session" scope. Some mappers, such as the RoiMapper
 * factory, look that scope up by id with getScope("videoid.session") each time they are resolved,
 * so they can be built only while a session scope with that id is open.
 */
package eu.wellevex.sdk.base.di

import android.content.Context
import android.media.AudioManager
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.view.Display
import android.view.WindowManager
import com.google.gson.Gson
import eu.wellevex.sdk.base.BuildConfig
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QFlashFeature
import eu.wellevex.sdk.base.di.qualifiers.QGson
import eu.wellevex.sdk.base.di.qualifiers.QPictureImageToBinaryBitmap
import eu.wellevex.sdk.base.di.qualifiers.QPreviewImageToJPEG
import eu.wellevex.sdk.base.di.qualifiers.QPreviewPictureMapper
import eu.wellevex.sdk.base.ui.HologramMediaStyle
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.terms.Device
import eu.wellevex.sdk.domain.model.terms.Sdk
import eu.wellevex.sdk.domain.model.terms.User
import eu.wellevex.sdk.domain.model.terms.UserEnvironment
import eu.wellevex.sdk.domain.model.terms.capabilities.AdhocProperties
import eu.wellevex.sdk.domain.model.terms.capabilities.AdjustableProperties
import eu.wellevex.sdk.domain.model.terms.capabilities.Capabilities
import eu.wellevex.sdk.domain.module.IAudioManager
import eu.wellevex.sdk.domain.module.IBase64Util
import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.videoid.IYuvToRGBA
import eu.wellevex.sdk.modules_framework.AudioManagerImp
import eu.wellevex.sdk.modules_framework.image.transform.PreviewImageToJPEG
import eu.wellevex.sdk.videoid.model.mapper.RoiMapper
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

/**
 * Both Boolean singles differ only by their qualifiers, QFlashFeature and QDebugMode, so callers
 * must pass the matching qualifier to get either one. Capabilities is a factory, so each
 * resolution calls Capabilities.create again with the flash flag, the Android context and two more
 * definitions resolved by type.
 */
internal val appModuleDefinition: ModuleDeclaration = {
    single<Display> { (androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay }
    single<Size>(definition = ScreenSizeProvider)
    single<Device>(definition = DeviceProvider)
    single<Sdk>(definition = SdkProvider)
    single<User>(definition = UserProvider)
    single<UserEnvironment>(definition = UserEnvironmentProvider)

    single<Boolean>(QFlashFeature, definition = FlashAvailabilityProvider)
    single<Boolean>(QDebugMode) { BuildConfig.DEBUG }

    single<NfcManager>(definition = NfcManagerProvider)
    single<NfcAdapter> { get<NfcManager>().defaultAdapter }
    factory<Capabilities> { Capabilities.create(get(QFlashFeature), get(), androidContext(), get()) }

    // The Adhoc stream: H.264 video and the microphone's audio, whose width, bitrate, fps and scan
    // quality the server may set.
    single<AdhocProperties> {
        // Registered as a single, so every consumer shares this one instance and its fixed values.
        AdhocProperties(1, listOf("video", "audio"), AdjustableProperties(true, true, true, true))
    }
    scope(named("videoid.session"), AppModuleClientTermsScope)

    scope(named("videoid.session")) {
        // This binds the concrete type AudioManagerImp, while audioManagerModuleDefinition binds
        // IAudioManager, so a session can hold two separate instances. The unqualified get() is
        // resolved from the session scope, which also sees that scope's own scoped definitions.
        scoped { AudioManagerImp(androidApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager, get()) }
    }
    single<File> {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and the code
        // then falls back to the internal filesDir. As a single, the choice is made once on first
        // resolution, so storage mounted later is not picked up.
        File(androidApplication().getExternalFilesDir(null)?.absolutePath ?: androidApplication().filesDir.absolutePath)
    }
    single<IBase64Util>(definition = Base64UtilProvider)
    single<NotificationFullScreenStyle>(definition = NotificationFullScreenStyleProvider)
    single<HologramMediaStyle>(definition = HologramMediaStyleProvider)
    single<SpinnerStyle>(definition = SpinnerStyleProvider)
}

/**
 * The lifecycle manager is fetched by the explicit scope id "videoid.session". Resolving
 * IAudioManager therefore requires a scope created with exactly that id, and Koin throws if no
 * such scope exists.
 */
internal val audioManagerModuleDefinition: ModuleDeclaration = {
    scope(named("videoid.session")) {
        scoped<IAudioManager> {
            AudioManagerImp(
                androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                // the lifecycle manager lives in the VideoID session scope
                getScope("videoid.session").get<ILifecycleManager>()
            )
        }
    }
}

/**
 * Koin module responsible for providing all the mapper needed in this SDK.
 */
internal val mapperModuleDefinition: ModuleDeclaration = {
    single { IcaoRadioMapperDefinition(this, it) }

    single { ErrorMapperDefinition(this, it) }

    scope(qualifier = named("videoid.session")) {
        // The helper receives the scope DSL as this, so whatever it declares lives and is dropped
        // together with each "videoid.session" scope instance.
        VideoIdEventMapperScopeDefinition(this)
    }

    factory<Gson>(qualifier = QGson) { GsonDefinition(this, it) }

    factory { PictureImageToBitmapMapperDefinition(this, it) }

    factory(qualifier = QPictureImageToBinaryBitmap) { PictureImageToBinaryBitmapMapperDefinition(this, it) }

    factory(qualifier = QPreviewPictureMapper) { PreviewImageToPictureImageMapperDefinition(this, it) }

    factory<Mapper<Pair<Int, PreviewImage>, ByteArray>>(qualifier = QPreviewImageToJPEG) { PreviewImageToJPEG(get<IYuvToRGBA>()) }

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
