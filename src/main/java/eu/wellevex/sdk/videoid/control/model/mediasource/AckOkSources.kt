/*
 * Ok details per camera, null when absent; microphone defaults to a fresh Any().
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

data class AckOkSources(
    val frontCamera: AckOkCamera?,
    val backCamera: AckOkCamera?,
    val microphone: Any = Any()
)
