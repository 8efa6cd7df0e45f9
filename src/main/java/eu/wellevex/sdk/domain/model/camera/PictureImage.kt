package eu.wellevex.sdk.domain.model.camera

/**
 * A still picture: JPEG bytes, its size and the rotation to apply to show it upright.
 */
class PictureImage(
    val data: ByteArray,
    val width: Int,
    val height: Int,
    val rotation: Int
)
