/*
 * Wraps an ObservableEmitter so each call emits a Size item, unlike the Single-based emitters,
 * which deliver one value.
 */
package eu.wellevex.sdk.videoid

import eu.wellevex.sdk.domain.model.Size

import io.reactivex.ObservableEmitter

internal class VideoIdImpSurfaceSizeEmitter(
    private val emitter: ObservableEmitter<Size>
) : Function1<Size, Unit> {

    override fun invoke(size: Size) {
        emitter.onNext(size)
    }
}
