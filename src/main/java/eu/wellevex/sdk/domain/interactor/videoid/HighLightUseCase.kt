/*
 * Passes through IVideoId.showHighLights, a stream where each item is a whole List of HighLight
 * rather than a single highlight.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.HighLight
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class HighLightUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<List<HighLight>> {

    override fun execute() = videoId.showHighLights()
}
