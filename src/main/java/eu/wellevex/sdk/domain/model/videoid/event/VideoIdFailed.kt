package eu.wellevex.sdk.domain.model.videoid.event

/**
 * Why a session ended without success.
 */
data class VideoIdFailed(
    val code: String,
    val message: String
)
