/*
 * Pairs a protocol string with the StreamResumeParams flags that go with it.
 */
package eu.wellevex.sdk.videoid.model

data class StreamResume(
    val protocol: String,
    val params: StreamResumeParams
)
