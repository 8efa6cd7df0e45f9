package eu.wellevex.sdk.di

import android.content.Context
import android.media.AudioManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * The device's audio manager, through which the session's call audio is played.
 */
@Suppress("FunctionName")
internal fun Scope.AudioManagerFactory(): AudioManager =
    androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
