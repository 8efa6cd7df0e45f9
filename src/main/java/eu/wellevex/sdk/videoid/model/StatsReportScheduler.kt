package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.domain.model.Protocol

/**
 * Help class for Schedule the statistics report
 *
 * @param interval Ask interval
 * @param protocol The protocol that we use
 */
data class StatsReportScheduler(val interval: Long, val protocol: Protocol)
