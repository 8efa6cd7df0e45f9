/*
 * Koin definition that builds a VideoIdFailedUseCase around the IVideoId held by the scope with id
 * "videoid.session".
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.VideoIdFailedUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdFailedUseCaseFactory : (Scope, ParametersHolder) -> VideoIdFailedUseCase {
  override fun invoke(scope : Scope, params : ParametersHolder) : VideoIdFailedUseCase {
    // A scope with that id must already be open when this runs, or the lookup fails.
    return VideoIdFailedUseCase(videoId = scope.getScope("videoid.session")
        .get(clazz = IVideoId::class, qualifier = null, parameters = null))
  }
}
