package eu.wellevex.sdk.videoid

/**
 * Runs the wrapped action on every invoke; only the name differs from VideoIdImpRunOnAudioLoaded.
 */
internal class VideoIdImpRunOnAudioError(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
