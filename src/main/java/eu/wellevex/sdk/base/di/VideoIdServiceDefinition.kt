/*
 * Captures the VideoIdService passed as the first resolution parameter and returns a supplier that
 * yields that same instance on every call.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.VideoIdService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdServiceDefinition : (Scope, ParametersHolder) -> () -> VideoIdService {
  override fun invoke(scope: Scope, params: ParametersHolder): () -> VideoIdService {
    val videoIdService: VideoIdService = params.elementAt(0, VideoIdService::class)
    return { videoIdService }
  }
}
