/*
 * Holds two Boolean flags, sendPendingPackages and renegotiate; neither has a default value.
 */
package eu.wellevex.sdk.videoid.model

data class StreamResumeParams(
    val sendPendingPackages: Boolean,
    val renegotiate: Boolean
)
