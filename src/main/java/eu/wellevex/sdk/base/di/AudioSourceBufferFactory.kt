/*
 * Koin definition that builds the audio source buffer from a File resolved in the calling scope,
 * the default audio source, MPEG-4 output and HE-AAC encoding.
 */
package eu.wellevex.sdk.base.di

import android.media.CamcorderProfile
import android.media.MediaRecorder
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.modules_framework.AudioSourceBufferImp
import java.io.File
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioSourceBufferFactory: Function2<Scope, ParametersHolder, IMediaSourceBuffer> {
    override fun invoke(scope: Scope, it: ParametersHolder): IMediaSourceBuffer {
        // Only the audio bit rate, channel count and sample rate of the 480p profile are used; its
        // video settings are ignored.
        val profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
        return AudioSourceBufferImp(scope.get<File>(qualifier = null, parameters = null), MediaRecorder.AudioSource.DEFAULT, profile.audioBitRate,
            profile.audioChannels, profile.audioSampleRate, MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.AudioEncoder.HE_AAC)
    }

}
