package eu.wellevex.sdk.modules_framework

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import eu.wellevex.sdk.domain.module.IAudioManager
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.Lifecycle

/**
 * Plays the server's audio prompts (by URL) one at a time. audioLoaded runs when a prompt has been
 * played to its end, error when it can't be loaded or played. A new prompt stops the one playing.
 */
class AudioManagerImp(
    private val androidAudioManager: AudioManager,
    lifecycleManager: ILifecycleManager
) : Lifecycle(lifecycleManager), IAudioManager {

    private var mediaPlayer: MediaPlayer? = null

    @Synchronized
    override fun reproduceAudio(audioSource: String, audioLoaded: () -> Unit, error: () -> Unit) {
        stopAudio()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            player.setDataSource(audioSource)
            player.setOnPreparedListener {
                androidAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                it.start()
            }
            player.setOnCompletionListener {
                release(it)
                audioLoaded()
            }
            player.setOnErrorListener { mp, _, _ ->
                release(mp)
                error()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            release(player)
            error()
        }
    }

    @Synchronized
    override fun stopAudio() {
        mediaPlayer?.let { release(it) }
    }

    @Synchronized
    private fun release(player: MediaPlayer) {
        if (mediaPlayer === player) mediaPlayer = null
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        player.release()
        androidAudioManager.abandonAudioFocus(null)
    }

    override fun onDestroy() {
        stopAudio()
    }
}
