package eu.wellevex.sdk.videoid

/**
 * Runs the wrapped action on every invoke; only the name differs from VideoIdImpRunFirst.
 */
internal class VideoIdImpRunSecond(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
