/*
 * Returns the stream of Size values from IVideoId.updateSurfaceView unchanged; it updates no view
 * itself, and subscribers receive the sizes.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.Size
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class UpdateSurfaceViewUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Size> {

    override fun execute() = videoId.updateSurfaceView()
}
