/*
 * Forwards the Boolean stream from IVideoId.surfaceBlack unchanged; each emitted value is a flag,
 * not a frame.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class SurfaceBlackUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Boolean> {

    override fun execute() = videoId.surfaceBlack()
}
