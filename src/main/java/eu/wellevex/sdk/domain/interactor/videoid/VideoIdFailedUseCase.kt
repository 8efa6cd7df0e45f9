/*
 * Returns the Single from IVideoId.videoIdFailed unchanged; unlike the two error use cases, no
 * mapping or message lookup happens here.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.SingleUseCase
import eu.wellevex.sdk.domain.model.videoid.event.VideoIdFailed
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class VideoIdFailedUseCase(
    private val videoId: IVideoId
) : SingleUseCase<VideoIdFailed> {

    override fun execute() = videoId.videoIdFailed()
}
