/*
 * Yields the single String from IVideoId.completed, or its error, with no transformation.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.SingleUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class VideoIdCompletedUseCase(
    private val videoId: IVideoId
) : SingleUseCase<String> {

    override fun execute() = videoId.completed()
}
