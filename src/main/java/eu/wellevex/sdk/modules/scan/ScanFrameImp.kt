/*
 * Captures frames from an image source, scales them to a requested width and optionally crops them
 * to an area given in outputWidth coordinates. scanFrame does this once, on the computation
 * scheduler. scanFrameWithBarcode repeats it on every interval tick: it decodes barcodes in the
 * raw capture before scaling, converts the barcode areas into the coordinates of the scaled
 * picture, and crops the picture when an area is given. It then emits the picture data with those
 * areas and the tick index.
 */
package eu.wellevex.sdk.modules.scan

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.scan.BarcodeScanFrameResult
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.domain.model.scan.DecodeResult
import eu.wellevex.sdk.domain.model.scale
import eu.wellevex.sdk.domain.module.IScanFrame
import eu.wellevex.sdk.domain.module.image.IExtractPictureImageArea
import eu.wellevex.sdk.domain.module.image.IImageSource
import eu.wellevex.sdk.domain.module.image.IScalePictureImage
import eu.wellevex.sdk.modules.scan.barcode.IBarcodeDecoder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * outputWidth is read on every crop, so a changed value takes effect on the next frame.
 */
internal class ScanFrameImp(
    private val scalePictureImage: IScalePictureImage,
    private val extractPictureImageArea: IExtractPictureImageArea,
    private val decoder: IBarcodeDecoder,
    private val timeUnit: TimeUnit,
    private val outputWidth: () -> Int
) : IScanFrame {

    /**
     * The crop area is rescaled by width / outputWidth before extraction, e.g. outputWidth 1080
     * and width 540 halve it; with a null area the scaled image is returned whole.
     */
    override fun scanFrame(
        imageSource: IImageSource,
        width: Int,
        quality: Int,
        area: Rectangle?
    ): Single<PictureImage> = imageSource.takeScanImage(width)
        .observeOn(Schedulers.computation())
        .map { scalePictureImage.scale(it, width, quality) }
        .map { pictureImageScaled ->
            area?.let {
                extractPictureImageArea.extract(
                    pictureImageScaled,
                    it.scale(width.toFloat() / outputWidth())
                )
            } ?: pictureImageScaled
        }

    /**
     * Observable.interval first ticks after one interval and counts from 0, and it keeps ticking
     * until disposed or until an error ends the stream. Because flatMap is used, captures from
     * successive ticks can run at the same time. Each decode fails with a timeout after interval *
     * attempts, and that error ends the whole stream.
     */
    override fun scanFrameWithBarcode(
        imageSource: IImageSource,
        width: Int,
        quality: Int,
        barcodeLocation: Map<BarcodeType, Rectangle?>,
        interval: Long,
        attempts: Int,
        area: Rectangle?
    ): Observable<BarcodeScanFrameResult> =
        Observable.interval(interval, timeUnit).flatMap { attempt ->
            imageSource.takeScanImage(width).toObservable()
                .flatMap { scanImage ->
                    decoder.decode(barcodeLocation.mapValues {
                        // Barcode hints are given in requested-width coordinates and scaled to the
                        // capture, e.g. width 720 and capture width 1440 double them; null hints
                        // stay null.
                        it.value?.scale(scanImage.width.toFloat() / width)
                    }, scanImage)
                        .timeout(interval * attempts, timeUnit)
                        .toObservable()
                        .zipWith(Observable.just(scanImage),
                            BiFunction<List<DecodeResult>, PictureImage, Pair<List<DecodeResult>, PictureImage>> { decodeResult, picture ->
                                return@BiFunction Pair(
                                    decodeResult,
                                    picture
                                )
                            })
                }
                .flatMap { decodeResultAndImageResult ->
                    val scaledImageObservable = Observable.create<PictureImage> { emitter ->
                        emitter.onNext(
                            scalePictureImage.scale(
                                pictureImage = decodeResultAndImageResult.second,
                                width = width,
                                quality = quality
                            )
                        )
                    }
                    // Pairs the picture, scaled to width, with each decoded area mapped back by
                    // width / capture width, so with the numbers above the 1440-wide areas are
                    // halved to match the scaled picture.
                    scaledImageObservable.zipWith(
                        Observable.just(decodeResultAndImageResult.first),
                        BiFunction<PictureImage, List<DecodeResult>, Pair<PictureImage, List<DecodeResult>>> { scaledPicture, scaledDecodeResult ->
                            return@BiFunction Pair(
                                scaledPicture,
                                scaledDecodeResult.map {
                                    // Barcode type and decoded value are kept; only the area
                                    // changes.
                                    DecodeResult(
                                        it.barcodeType,
                                        it.barcodeArea.scale(
                                            width.toFloat() / decodeResultAndImageResult.second.width
                                        ),
                                        it.decode
                                    )
                                }
                            )
                        })
                }
                .flatMap { decodeResultAndImageResult ->
                    (if (area == null)
                        Observable.just(decodeResultAndImageResult.first)
                    else Observable.create<PictureImage> { emitter ->
                        emitter.onNext(
                            extractPictureImageArea.extract(
                                pictureImage = decodeResultAndImageResult.first,
                                area = area.scale(
                                    width.toFloat() / outputWidth()
                                )
                            )
                        )
                    }).zipWith(Observable.just(decodeResultAndImageResult.second),
                        BiFunction<PictureImage, List<DecodeResult>, Pair<PictureImage, List<DecodeResult>>> { pictureResult, decodeResult ->
                            return@BiFunction Pair(
                                pictureResult,
                                decodeResult
                            )
                        })
                }
                .map { decodeResultAndImageResult ->
                    BarcodeScanFrameResult(
                        image = decodeResultAndImageResult.first.data,
                        decoderResult = decodeResultAndImageResult.second,
                        attemptsToDecoder = attempt.toInt()
                    )
                }
        }
}
