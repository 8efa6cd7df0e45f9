/*
 * Turns the one pair from IVideoId.videoIdErrorMessage into a VideoIdFailed and keeps any error
 * from the source Single.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.SingleUseCase
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class VideoIdErrorMessageUseCase(
    private val videoId: IVideoId,
    private val backMessages: IBackMessages
) : SingleUseCase<VideoIdFailed> {

    override fun execute() = videoId.videoIdErrorMessage().map {
        // The pair's order maps directly onto the constructor's argument order.
        VideoIdFailed(it.first, it.second)
    }
}
