/*
 * Plays audio from a string source with load and error callbacks, and stops it.
 */
package eu.wellevex.sdk.domain.module

interface IAudioManager {
    fun reproduceAudio(audioSource: String, audioLoaded: () -> Unit, error: () -> Unit)

    fun stopAudio()
}
