/*
 * Koin definition that builds an ErrorMapper from the resolved user environment and
 * AttemptProvider.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.errorreport.model.mapper.ErrorMapper
import org.koin.core.definition.Definition

internal val ErrorMapperDefinition: Definition<ErrorMapper> ={ _ ->
    ErrorMapper(
        userEnvironment = get(),
        attempt = AttemptProvider
    )
}
