/*
 * Relays the stream of EIDEvent notifications from IVideoId unchanged, with no filtering or
 * mapping in between.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.EIDEvent
import eu.wellevex.sdk.domain.module.videoid.IVideoId

internal class IntegratorNotificationUseCase(
    private val videoId: IVideoId
) : ObservableUseCase<EIDEvent> {

    override fun execute() = videoId.integratorNotification()
}
