/*
 * Groups five non-null String fields: action, audio, image, text and video.
 */
package eu.wellevex.sdk.videoid.model.compose

data class Message(val action: String, val audio: String, val image: String, val text: String, val video: String)
