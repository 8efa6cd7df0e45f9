/*
 * Returns the stream of Level values from IVideoId.setRoiHighLight unchanged; this class itself
 * applies no colour or other change.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.videoid.event.Level
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class SetDocumentRoiStrokeColorUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<Level> {
    override fun execute() = videoId.setRoiHighLight()
}
