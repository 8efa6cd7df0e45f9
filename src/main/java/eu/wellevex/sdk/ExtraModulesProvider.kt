/*
 * Supplies six further Koin modules beyond the base set, and offers a static entry point that
 * registers both sets through ModulesProvider.
 */
package eu.wellevex.sdk

import android.content.Context
import eu.wellevex.sdk.base.ModulesProvider
import eu.wellevex.sdk.di.mapperModule
import eu.wellevex.sdk.di.protocolModule
import eu.wellevex.sdk.di.surfaceViewModule
import eu.wellevex.sdk.di.useCaseModule
import eu.wellevex.sdk.di.viewModelModule
import eu.wellevex.sdk.di.webRTCModule
import org.koin.core.module.Module

class ExtraModulesProvider : ModulesProvider {

    override fun extraModules(): List<Module> = listOf(
        protocolModule,
        surfaceViewModule,
        useCaseModule,
        webRTCModule,
        viewModelModule,
        mapperModule
    )

    companion object {
        // useKoin defaults to false, which makes the shared loader start a new Koin context before
        // loading.
        fun loadEidKoinModules(
            context: Context,
            useKoin: Boolean = false
        ) = ModulesProvider.loadKoinModules(context, ExtraModulesProvider(), useKoin)
    }
}
