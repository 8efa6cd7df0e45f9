/*
 * Registers one singleton camera configuration that also answers requests for IVideoSize, so both
 * interfaces share the same instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IVideoSize
import eu.wellevex.sdk.domain.module.camera.IGetCameraConfig
import org.koin.core.module.Module
import org.koin.dsl.bind

internal object CameraModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<IGetCameraConfig> {
            CameraConfigFactory(this, it)
        } bind IVideoSize::class
    }
}
