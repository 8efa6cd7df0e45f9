/*
 * Lambda that stores the given Protocol in the shared top-level streamingProtocol variable.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.Protocol

internal val eidProtocolSetter = { protocol: Protocol -> streamingProtocol = protocol }
