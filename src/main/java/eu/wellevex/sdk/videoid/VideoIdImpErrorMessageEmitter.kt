/*
 * Wraps a SingleEmitter as a two-argument function that pairs the error and message into one
 * success value.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.SingleEmitter

internal class VideoIdImpErrorMessageEmitter(
    private val emitter: SingleEmitter<Pair<String, String>>
) : Function2<String, String, Unit> {

    override fun invoke(error: String, message: String) {
        emitter.onSuccess(Pair(error, message))
    }
}
