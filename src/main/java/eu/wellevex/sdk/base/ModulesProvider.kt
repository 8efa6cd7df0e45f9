/*
 * Registers the SDK's dependency-injection modules with Koin. These come from a fixed base list
 * held in the companion and an implementation-specific list returned by extraModules.
 * loadKoinModules is the single entry point. It optionally starts a global Koin context bound to
 * the Android context, then loads the base modules and afterwards the provider's extras. Callers
 * pass useKoin to say whether Koin is already running in the host app.
 */
package eu.wellevex.sdk.base

import android.content.Context
import eu.wellevex.sdk.base.di.activityModule
import eu.wellevex.sdk.base.di.appModule
import eu.wellevex.sdk.base.di.apiModule
import eu.wellevex.sdk.base.di.audioManagerModule
import eu.wellevex.sdk.base.di.barcodeDecoderModule
import eu.wellevex.sdk.base.di.checkCameraModule
import eu.wellevex.sdk.base.di.controlModule
import eu.wellevex.sdk.base.di.errorReportModule
import eu.wellevex.sdk.base.di.executorModule
import eu.wellevex.sdk.base.di.h264Module
import eu.wellevex.sdk.base.di.mapperModule
import eu.wellevex.sdk.base.di.mediaStreamingAdHocModule
import eu.wellevex.sdk.base.di.mrtdReaderModule
import eu.wellevex.sdk.base.di.prioritySendModule
import eu.wellevex.sdk.base.di.readOtpModule
import eu.wellevex.sdk.base.di.repositoryModule
import eu.wellevex.sdk.base.di.rootCheckModule
import eu.wellevex.sdk.base.di.scanFrameModule
import eu.wellevex.sdk.base.di.scheduleModule
import eu.wellevex.sdk.base.di.stompModule
import eu.wellevex.sdk.base.di.useCaseModule
import eu.wellevex.sdk.base.di.videoIdModule
import eu.wellevex.sdk.base.di.viewModelModule
import eu.wellevex.sdk.base.di.yuvModule
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.android.ext.koin.androidContext

interface ModulesProvider {

    /**
     * Implementations return the modules that are loaded after the base list; ExtraModulesProvider
     * is one such implementation.
     */
    fun extraModules(): List<Module>

    companion object {
        // These base modules are loaded as one list on every call, whichever provider is passed.
        private val modules = listOf(
            appModule,
            activityModule,
            viewModelModule,
            useCaseModule,
            audioManagerModule,
            repositoryModule,
            videoIdModule,
            stompModule,
            apiModule,
            controlModule,
            mediaStreamingAdHocModule,
            prioritySendModule,
            h264Module,
            yuvModule,
            errorReportModule,
            checkCameraModule,
            scanFrameModule,
            barcodeDecoderModule,
            readOtpModule,
            mrtdReaderModule,
            scheduleModule,
            executorModule,
            mapperModule,
            rootCheckModule
        )

        fun loadKoinModules(
            context: Context, modulesProvider: ModulesProvider,
            useKoin: Boolean
        ) {
            // When useKoin is true, the caller has already started Koin, so only modules are
            // loaded, because calling startKoin a second time throws.
            if (!useKoin) {
                startKoin {
                    // Binds the Android context so that module definitions can obtain it with
                    // androidContext().
                    androidContext(context)
                }
            }
            loadKoinModules(modules)
            // The extras go in second, once the whole base set has been registered.
            loadKoinModules(modulesProvider.extraModules())

        }
    }
}
