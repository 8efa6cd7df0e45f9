package eu.wellevex.sdk.videoid.webrtc.model.stats

import eu.wellevex.sdk.domain.model.Protocol

/**
 * The connection statistics sent to the media server ("Stream.Stats"), one map per report.
 */
internal data class DataKurentoStats(
    val protocol: Protocol,
    val stats: List<Map<String, Any>>
)
