package eu.wellevex.sdk.base.di

import android.media.CamcorderProfile
import eu.wellevex.sdk.domain.module.streaming.IMediaSourceBuffer
import eu.wellevex.sdk.modules_framework.AudioSourceBufferImp
import java.io.File
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioSourceBufferFactory: Function2<Scope, ParametersHolder, IMediaSourceBuffer> {
    override fun invoke(scope: Scope, it: ParametersHolder): IMediaSourceBuffer {
        // Bit rate, channel count and sample rate are read from the device's camcorder profile, so
        // they vary by device.
        val profile = CamcorderProfile.get(4)
        return AudioSourceBufferImp(scope.get<File>(qualifier = null, parameters = null), 0, profile.audioBitRate,
            profile.audioChannels, profile.audioSampleRate, 2, 4)
    }

}
