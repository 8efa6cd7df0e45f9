/*
 * Builds ProtocolCapabilities from three true flags, the AdhocProperties resolved from Koin, and a
 * WebRTCProperties whose single flag is true.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.domain.model.terms.capabilities.AdhocProperties
import eu.wellevex.sdk.domain.model.terms.capabilities.ProtocolCapabilities
import eu.wellevex.sdk.domain.model.terms.capabilities.WebRTCProperties
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution fails unless some loaded module defines AdhocProperties.
 */
@Suppress("FunctionName")
internal val ProtocolCapabilitiesDefinition: Scope.(ParametersHolder) -> ProtocolCapabilities = {
    ProtocolCapabilities(
        true,
        true,
        true,
        get<AdhocProperties>(),
        WebRTCProperties(true)
    )
}
