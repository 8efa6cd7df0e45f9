/*
 * Wraps a SingleEmitter as a function that delivers an error string as the Single's success value;
 * calls after the first are ignored.
 */
package eu.wellevex.sdk.videoid

import io.reactivex.SingleEmitter

internal class VideoIdImpErrorEmitter(
    private val emitter: SingleEmitter<String>
) : Function1<String, Unit> {

    override fun invoke(error: String) {
        emitter.onSuccess(error)
    }
}
