/*
 * Registers AdhocCameraSource as one instance per scope, built by AdhocCameraSourceFactory.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.domain.module.image.AdhocCameraSource
import org.koin.dsl.ScopeDSL

internal object AdhocCameraSourceScope: Function1<ScopeDSL, Unit> by { scope ->
    scope.scoped<AdhocCameraSource>(definition = AdhocCameraSourceFactory)
}
