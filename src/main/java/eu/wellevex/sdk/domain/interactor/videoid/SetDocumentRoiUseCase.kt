/*
 * Returns the stream of Rectangle regions from IVideoId.showRoi unchanged; this class itself
 * stores or applies no region.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class SetDocumentRoiUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Rectangle> {

    override fun execute() = videoId.showRoi()
}
