/*
 * Koin definition that creates a PictureImageToBitmapMapper with no dependencies under its
 * concrete type.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules_framework.image.transform.PictureImageToBitmapMapper
import org.koin.core.definition.Definition

internal val PictureImageToBitmapMapperDefinition: Definition<PictureImageToBitmapMapper> = { _ ->
    PictureImageToBitmapMapper()
}
