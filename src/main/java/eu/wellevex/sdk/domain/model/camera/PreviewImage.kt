package eu.wellevex.sdk.domain.model.camera

/**
 * A camera preview frame: NV21 bytes and its size.
 */
class PreviewImage(
    val data: ByteArray,
    val width: Int,
    val height: Int
)
