/*
 * Koin definition that builds a PictureResultMapper with a fixed margin.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.scan.barcode.model.mapper.PictureResultMapper
import org.koin.core.definition.Definition

internal val PictureResultMapperDefinition: Definition<PictureResultMapper> = { _ ->
    PictureResultMapper(
        margin = 0.17F
    )
}
