package eu.wellevex.sdk.videoid.webrtc.utils_webrtc

import org.webrtc.StatsReport

/**
 * Flattens WebRTC stats reports: each becomes its id, type and timestamp plus its values by name.
 */
class StatsMapper {
    fun map(reports: Array<StatsReport>): List<Map<String, Any>> = reports.map { report ->
        mapOf<String, Any>("id" to report.id, "type" to report.type, "timestamp" to report.timestamp) +
            report.values.associate { it.name to it.value }
    }
}
