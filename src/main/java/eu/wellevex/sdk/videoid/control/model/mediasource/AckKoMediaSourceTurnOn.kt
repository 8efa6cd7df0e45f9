/*
 * Groups Ko entries per source; a null field means no entry for that source.
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

data class AckKoMediaSourceTurnOn(
    val frontCamera: AckKoCamera?,
    val backCamera: AckKoCamera?,
    val microphone: AckKoCamera?
)
