/*
 * Builds a VideoIdFailed from the single value of IVideoId.videoIdError and adds text looked up
 * through IBackMessages.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.SingleUseCase
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.module.IBackMessages
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class VideoIdErrorUseCase(
    private val videoId: IVideoId,
    private val backMessages: IBackMessages
) : SingleUseCase<VideoIdFailed> {

    override fun execute() = videoId.videoIdError().map {
        // The raw value stays first and is also the key for getErrorMessage.
        VideoIdFailed(it, backMessages.getErrorMessage(it))
    }
}
