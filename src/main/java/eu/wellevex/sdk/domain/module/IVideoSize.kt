package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.Size

/**
 * Interface used for get the real sizes of the surface view. This is used because the surface view
 * view dimensions is different than the real surface view size.
 */
interface IVideoSize {
    /**
     * The size of the surface view from the widget.
     */
    val surfaceViewSize: Size

    /**
     * The real size of the preview surface view
     */
    val realPreviewSize: Size

    /**
     * The real size between the surface view and the real preview surface view width.
     */
    val realWidth: Int

    /**
     * The visibile area from video surface view
     */
    val videoSizeVisible: Rectangle

    /**
     * The video size used from SurfaceView.
     * This is the Size with is visible.
     */
    val videoSize: Size
}
