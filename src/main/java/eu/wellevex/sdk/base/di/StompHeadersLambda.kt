/*
 * Builds the STOMP connect headers from the session scope's authorization and service suppliers,
 * plus a fixed protocol version. Both suppliers are called when the headers are resolved, so they
 * give the values current at that moment.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QAuthorization
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.model.VideoIdService
import eu.wellevex.stomp.dto.StompHeader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StompHeadersLambda: Scope.(ParametersHolder) -> List<StompHeader> = {
    val authorization = getScope("videoid.session").get<() -> String>(qualifier = QAuthorization)()
    val videoIdService = getScope("videoid.session").get<() -> VideoIdService>(qualifier = QVideoIdService)()

    val videoType = when (videoIdService) {
        // This when is an expression without an else branch, so every VideoIdService entry needs a
        // branch here or compilation fails.
        VideoIdService.VIDEO_ID_SUBSTANTIAL -> "VideoID"
        VideoIdService.VIDEO_ID_MEDIUM -> "VideoScan"
        VideoIdService.SMILE_ID -> "SmileID"
        VideoIdService.CERT_ID -> "CertID"
    }

    listOf(
        StompHeader("authorization", authorization),
        StompHeader("communicationProtocol", "1.2"),
        StompHeader("videoType", videoType),
    )
}
