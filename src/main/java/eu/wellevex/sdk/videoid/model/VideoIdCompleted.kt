/*
 * Pairs an Int time with a videoId string; copy() can change either field independently.
 */
package eu.wellevex.sdk.videoid.model

data class VideoIdCompleted(
    val time: Int,
    val videoId: String
)
