/*
 * Koin definition that builds a new NFCTagMapper with no dependencies.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.model.mapper.NFCTagMapper
import org.koin.core.definition.Definition

internal val NFCTagMapperDefinition: Definition<NFCTagMapper> = { _ ->
    NFCTagMapper()
}
