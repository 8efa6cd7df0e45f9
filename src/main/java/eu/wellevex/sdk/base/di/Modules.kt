package eu.wellevex.sdk.base.di

import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import eu.wellevex.sdk.base.BuildConfig
import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.base.di.qualifiers.QFlashFeature
import eu.wellevex.sdk.base.ui.HologramMediaStyle
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.model.terms.Device
import eu.wellevex.sdk.domain.model.terms.Sdk
import eu.wellevex.sdk.domain.model.terms.User
import eu.wellevex.sdk.domain.model.terms.UserEnvironment
import eu.wellevex.sdk.domain.model.terms.capabilities.AdhocProperties
import eu.wellevex.sdk.domain.model.terms.capabilities.Capabilities
import eu.wellevex.sdk.domain.module.IAudioManager
import eu.wellevex.sdk.domain.module.IBase64Util
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.modules_framework.AudioManagerImp
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {
    // Display comes from the application context's window service, and Size is derived from it.
    single<Display> { androidContext().getSystemService(Context.WINDOW_SERVICE).let { it as WindowManager }.defaultDisplay }
    single<Size> { Size.withDisplay(get()) }
    single<Device> { Device.factory(androidContext().applicationContext) }
    single<Sdk> { SdkBuilder.build("", Build.VERSION.SDK_INT) }
    single<User> { userDefinitionFactory(get()) }
    single<UserEnvironment> {
        UserEnvironment(
            BuildConfig.BUILD_TYPE,
            "RELEASE_FOR_PUBLIC"
        )
    }

    // Checked once and cached, since the camera-flash feature cannot change while the app runs.
    single<Boolean>(QFlashFeature) {
        androidContext().applicationContext.packageManager.hasSystemFeature(
            PackageManager.FEATURE_CAMERA_FLASH
        )
    }
    // Fixed at build time by the build variant.
    single<Boolean>(QDebugMode) { BuildConfig.DEBUG }

    single<NfcManager> { androidContext().getSystemService(Context.NFC_SERVICE).let { it as NfcManager } }
    single<NfcAdapter> { get<NfcManager>().defaultAdapter }
    // Declared as a factory, so every request builds a fresh Capabilities from the flash flag and
    // the other singletons.
    factory<Capabilities> { Capabilities.create(get(QFlashFeature), get(), get(), get()) }

    single<AdhocProperties> {
        AdhocProperties()
    }

    scope(named("videoid.session")) {
        // Scoped, so each videoid.session scope gets its own instance, dropped when that scope
        // closes.
        scoped { AudioManagerImp(androidApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager, get()) }
    }
    single<File> {
        // Falls back to internal app storage when getExternalFilesDir returns null, which happens
        // when shared storage is unavailable.
        File(androidApplication().getExternalFilesDir(null)?.absolutePath ?: androidApplication().filesDir.absolutePath)
    }
    single<IBase64Util> { Base64UtilImp() }
    single<NotificationFullScreenStyle> { NotificationFullScreenStyle() }
    single<HologramMediaStyle> { HologramMediaStyle() }
    single<SpinnerStyle> { SpinnerStyle() }
}

val audioManagerModule = module {
    scope(named("videoid.session")) {
        // One IAudioManager per videoid.session scope, created on first request inside that scope.
        scoped<IAudioManager> {
            AudioManagerImp(
                androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                // the lifecycle manager lives in the VideoID session scope
                getScope("videoid.session").get<ILifecycleManager>()
            )
        }
    }
}
