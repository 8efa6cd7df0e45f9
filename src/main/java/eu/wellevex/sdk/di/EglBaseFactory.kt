package eu.wellevex.sdk.di

import org.webrtc.EglBase

/**
 * The session's EGL context, shared by its WebRTC renderers, encoder and decoder.
 */
@Suppress("FunctionName")
internal fun EglBaseFactory(): EglBase = EglBase.create()
