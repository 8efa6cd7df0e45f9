/*
 * Each invoke runs the wrapped action once, with nothing added.
 */
package eu.wellevex.sdk.videoid

internal class VideoIdImpRunOnAudioLoaded(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
