/*
 * Takes a picture frame from an image source at a given width and quality, either once as a Single
 * or, with a barcode search, as an Observable of results.
 */
package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.scan.BarcodeScanFrameResult
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.domain.module.image.IImageSource
import io.reactivex.Observable
import io.reactivex.Single

interface IScanFrame {
    fun scanFrame(imageSource: IImageSource, width: Int, quality: Int, barcodeRoi: Rectangle?): Single<PictureImage>
    /**
     * Unlike scanFrame, this takes a per-type map of optional barcode locations, a timeout in
     * milliseconds and an attempt count, and emits a stream of results.
     */
    fun scanFrameWithBarcode(
        imageSource: IImageSource,
        width: Int,
        quality: Int,
        barcodeLocation: Map<BarcodeType, Rectangle?>,
        barcodeTimeoutMillis: Long,
        barcodeAvoidAttempts: Int,
        barcodeRoi: Rectangle?
    ): Observable<BarcodeScanFrameResult>
}
