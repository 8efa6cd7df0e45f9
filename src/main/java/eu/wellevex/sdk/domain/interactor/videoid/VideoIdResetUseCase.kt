/*
 * Defers IVideoId.reset until subscription; every new subscriber triggers another reset before
 * completion.
 */
package eu.wellevex.sdk.domain.interactor.videoid

import eu.wellevex.sdk.domain.interactor.type.CompletableUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId

import io.reactivex.Completable

internal class VideoIdResetUseCase(
    private val videoId: IVideoId
) : CompletableUseCase {

    override fun execute() = Completable.create {
        // If reset throws, Completable.create delivers onError and onComplete never runs.
        videoId.reset()
        it.onComplete()
    }
}
