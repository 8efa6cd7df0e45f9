/*
 * Builds the camera configuration from the portraitMode value and one dependency resolved from the
 * calling scope, ignoring injected parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.camera.IGetCameraConfig
import eu.wellevex.sdk.modules_framework.camera.check.GetCameraConfigImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraConfigFactory : Function2<Scope, ParametersHolder, IGetCameraConfig> {
    override fun invoke(scope: Scope, it: ParametersHolder): IGetCameraConfig = GetCameraConfigImp(
        portraitMode,
        scope.get()
    )
}
