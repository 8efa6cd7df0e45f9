/*
 * Decodes one barcode per requested type from a single picture and emits all results together
 * through an RxJava Single. For each map entry, the injected mapper turns the picture into a ZXing
 * bitmap, which is cropped to the entry's rectangle if one is given. The reader for that type then
 * decodes it with the shared hints. Each ZXing result becomes a DecodeResult through the result
 * mapper, and areas found in a crop are shifted back into full-image coordinates before being
 * collected.
 */
package eu.wellevex.sdk.modules.scan.barcode

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.domain.model.scan.DecodeResult
import eu.wellevex.sdk.modules.scan.barcode.model.mapper.PictureResultMapper
import eu.wellevex.sdk.modules.scan.barcode.model.mapper.ReaderMapper
import io.reactivex.Single

/**
 * Implementation of decoder barcode list from mediaImage image
 */
class BarcodeDecoderImp(
        private val hints: Map<DecodeHintType, Any>,
        private val readerMapper: ReaderMapper,
        private val pictureResult: PictureResultMapper,
        private val pictureImageMapper: Mapper<PictureImage, BinaryBitmap>) :
        IBarcodeDecoder {

    /**
     * Runs when the Single is subscribed. Results follow the iteration order of features, one per
     * entry, and an empty map emits an empty list.
     */
    override fun decode(
            features: Map<BarcodeType, Rectangle?>,
            image: PictureImage
    ): Single<List<DecodeResult>> =
            Single.create { emitter ->
                try {
                    val mediaDecoded = mutableListOf<DecodeResult>()

                    features
                            .forEach {
                                var bitmap = it.value?.let { feature ->
                                    pictureImageMapper.map(image)
                                            .crop(
                                                    feature.x,
                                                    feature.y,
                                                    feature.width,
                                                    feature.height)
                                }

                                // Reached only when the entry's rectangle is null, so the whole
                                // picture is searched for that type.
                                if (bitmap == null)
                                    bitmap = pictureImageMapper.map(image)

                                // ZXing readers throw NotFoundException when no code is found.
                                // That sends control to the catch below, so the remaining features
                                // are not decoded.
                                val result = readerMapper.map(it.key)
                                        .decode(bitmap, hints) ?:
                                        throw IllegalArgumentException("Reader: ${it.key.type} not found in ZXING readers")

                                // The full picture is passed, so the mapper clamps the area to the
                                // full image's width and height even when the points are relative
                                // to a crop.
                                var picture = pictureResult.map(Pair(result, image))

                                // After a crop, x and y are shifted by the crop origin so the area
                                // is in full-image coordinates. For example, a crop at x 100 and a
                                // find at x 20 give x 120.
                                it.value?.let { feature ->
                                    picture = DecodeResult(
                                            barcodeType = picture.barcodeType,
                                            barcodeArea = Rectangle(
                                                    x = feature.x + picture.barcodeArea.x,
                                                    y = feature.y + picture.barcodeArea.y,
                                                    width = picture.barcodeArea.width,
                                                    height = picture.barcodeArea.height),
                                            decode = picture.decode)
                                }

                                mediaDecoded.add(picture)
                            }

                    emitter.onSuccess(mediaDecoded)
                } catch (exception: Exception) {
                    println(exception.message)
                }
            }
}
