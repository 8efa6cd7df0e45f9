package eu.wellevex.sdk.modules_framework.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import eu.wellevex.sdk.domain.Generated
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.module.image.IExtractPictureImageArea

import java.io.ByteArrayOutputStream

class ExtractPictureImageAreaImp : IExtractPictureImageArea {

    @Generated
    override fun extract(
        picture: PictureImage,
        area: Rectangle
    ): PictureImage {
        val imageMatchArea = matchArea(
            picture, area
        )

        if (!imageMatchArea) {
            Bitmap.createBitmap(
                BitmapFactory.decodeByteArray(picture.data, 0, picture.data.size),
                area.x,
                area.y,
                area.width,
                area.height
            ).let {
                ByteArrayOutputStream().run {
                    it.compress(Bitmap.CompressFormat.JPEG, 100, this)
                    return PictureImage(
                        this.toByteArray(),
                        area.width,
                        area.height,
                        picture.rotation
                    )
                }
            }
        } else {
            return picture
        }
    }

    fun matchArea(picture: PictureImage, area: Rectangle): Boolean {
        val widthArea = area.width - area.x
        val heightArea = area.height - area.y

        if (area.x > picture.width || area.x < 0) throw   IllegalArgumentException("x out of image")
        if (area.y > picture.height || area.y < 0) throw  IllegalArgumentException("y out of image")
        if (area.x + area.width > picture.width) throw    IllegalArgumentException("x out of image")
        if (area.y + area.height > picture.height) throw  IllegalArgumentException("y out of image")

        return widthArea == picture.width && heightArea == picture.height
    }

}
