/*
 * Koin definition that provides the PictureImage to BinaryBitmap mapper.
 */
package eu.wellevex.sdk.base.di

import com.google.zxing.BinaryBitmap
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.modules_framework.image.transform.PictureImageToBinaryBitmapMapper
import org.koin.core.definition.Definition

/**
 * Typed as the generic Mapper interface, so consumers must request Mapper<PictureImage,
 * BinaryBitmap>, not the concrete class.
 */
internal val PictureImageToBinaryBitmapMapperDefinition: Definition<Mapper<PictureImage, BinaryBitmap>> =
    { _ ->
        PictureImageToBinaryBitmapMapper()
    }
