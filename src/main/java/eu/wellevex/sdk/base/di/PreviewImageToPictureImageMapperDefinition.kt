/*
 * Koin definition that binds PreviewImageToPictureImageMapper under the Mapper<PreviewImage,
 * PictureImage> interface type.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QPreviewImageToJPEG
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.camera.PreviewImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.modules_framework.image.transform.PreviewImageToPictureImageMapper
import org.koin.core.definition.Definition

internal val PreviewImageToPictureImageMapperDefinition: Definition<Mapper<PreviewImage, PictureImage>> = { _ ->
    PreviewImageToPictureImageMapper(
        previewImageToJPEG = get(
            qualifier = QPreviewImageToJPEG
        )
    )
}
