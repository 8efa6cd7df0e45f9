/*
 * Koin definition that builds a new BACKeyMapper with no dependencies.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.model.mapper.BACKeyMapper
import org.koin.core.definition.Definition

internal val BACKeyMapperDefinition: Definition<BACKeyMapper> = { _ ->
    BACKeyMapper()
}
