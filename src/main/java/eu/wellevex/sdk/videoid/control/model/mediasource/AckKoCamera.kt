/*
 * Per-source entry of the Ko acknowledgement; data defaults to a fresh Any().
 */
package eu.wellevex.sdk.videoid.control.model.mediasource

data class AckKoCamera(
    val id: Int,
    val code: String,
    val message: String,
    val data: Any = Any()
)
