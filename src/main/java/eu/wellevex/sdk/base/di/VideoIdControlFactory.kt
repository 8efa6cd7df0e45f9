/*
 * Builds VideoIdControlImp from fifteen constructor arguments, mixing calling-scope lookups,
 * lookups in the scope with id videoid.session, qualified lookups and two values not taken from
 * Koin.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QDebugMode
import eu.wellevex.sdk.videoid.control.IVideoIdControl
import eu.wellevex.sdk.videoid.control.VideoIdControlImp
import eu.wellevex.sdk.videoid.di.QErrorContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdControlFactory : Function2<Scope, ParametersHolder, IVideoIdControl> {
    override fun invoke(scope: Scope, it: ParametersHolder): IVideoIdControl = VideoIdControlImp(
        scope.get(),
        scope.getScope("videoid.session").get(),
        scope.getScope("videoid.session").get(),
        scope.getScope("videoid.session").get(),
        pictureImageListener,
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(QDebugMode),
        scope.get(),
        scope.get(),
        scope.getScope("videoid.session").get(),
        2,
        scope.get(QErrorContext)
    )
}
