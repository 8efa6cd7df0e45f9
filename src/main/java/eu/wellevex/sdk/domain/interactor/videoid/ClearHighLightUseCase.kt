/*
 * Exposes IVideoId.clearHighLights as a use case; its Unit items signal events rather than carry
 * data.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class ClearHighLightUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Unit> {

    override fun execute() = videoId.clearHighLights()
}
