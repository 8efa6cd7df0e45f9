/*
 * Koin definition that creates a BarcodeFeatureMapper with no dependencies and ignores the
 * parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.model.mapper.BarcodeFeatureMapper
import org.koin.core.definition.Definition

internal val BarcodeFeatureMapperDefinition: Definition<BarcodeFeatureMapper> = { _ ->
    BarcodeFeatureMapper()
}
