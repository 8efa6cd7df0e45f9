/*
 * Stream settings from a client-terms reply, naming only the protocol to use.
 */
package eu.wellevex.sdk.modules.api.model

import eu.wellevex.sdk.domain.model.Protocol

data class Stream(
    val protocol: Protocol
)
