/*
 * Converts a ZXing decode result and its source picture into a DecodeResult holding the SDK's own
 * barcode type, the decoded text and a bounding area. The area is the box around the result
 * points, widened by the margin fraction and clamped to the picture's width and height. The ZXing
 * format is matched one to one onto BarcodeType.
 */
package eu.wellevex.sdk.modules.scan.barcode.model.mapper

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.domain.model.scan.DecodeResult

/**
 * Mapper from ZXING [Result] to local [DecodeResult].
 */
class PictureResultMapper(private val margin: Float) :
        Mapper<Pair<Result, PictureImage>, DecodeResult>() {

    override fun map(model: Pair<Result, PictureImage>): DecodeResult {
        // The edges start at the opposite extremes so that the first point sets all four of them.
        var x0 = Int.MAX_VALUE
        var y0 = Int.MAX_VALUE
        var x1 = Int.MIN_VALUE
        var y1 = Int.MIN_VALUE

        val points = model.first.resultPoints

        // Coordinates are truncated to Int. For example, points (10.7, 40) and (90.2, 5) give x0
        // 10, x1 90, y0 5 and y1 40.
        points.forEach {
            if (it.x < x0) x0 = it.x.toInt()
            if (it.y > y1) y1 = it.y.toInt()
            if (it.x > x1) x1 = it.x.toInt()
            if (it.y < y0) y0 = it.y.toInt()
        }

        // Grow the bounding box by the margin and clamp it to the image
        y1 += (y1 * margin).toInt()
        // Each edge moves by margin times its own coordinate, not by the box size. With margin
        // 0.1, x0 50 becomes 45 and x1 200 becomes 220.
        x0 -= (x0 * margin).toInt()
        x1 += (x1 * margin).toInt()
        y0 -= (y0 * margin).toInt()

        x0 = if (x0 < 0) 0 else x0
        y0 = if (y0 < 0) 0 else y0
        y1 = if (y1 > model.second.height) model.second.height else y1
        x1 = if (x1 > model.second.width) model.second.width else x1

        val rect = Rectangle(
                x = x0,
                y = y1,
                width = x1 - x0,
                height = y1 - y0)

        // Any ZXing format not listed, such as UPC_EAN_EXTENSION, throws IllegalArgumentException
        // instead of producing a result.
        return DecodeResult(
                barcodeType = when (model.first.barcodeFormat) {
                    BarcodeFormat.UPC_A -> BarcodeType.UPC_A
                    BarcodeFormat.UPC_E -> BarcodeType.UPC_E
                    BarcodeFormat.EAN_8 -> BarcodeType.EAN_8
                    BarcodeFormat.EAN_13 -> BarcodeType.EAN_13
                    BarcodeFormat.CODE_39 -> BarcodeType.CODE_39
                    BarcodeFormat.CODE_93 -> BarcodeType.CODE_93
                    BarcodeFormat.CODE_128 -> BarcodeType.CODE_128
                    BarcodeFormat.CODABAR -> BarcodeType.CODABAR
                    BarcodeFormat.ITF -> BarcodeType.ITF
                    BarcodeFormat.QR_CODE -> BarcodeType.QR_CODE
                    BarcodeFormat.DATA_MATRIX -> BarcodeType.DATA_MATRIX
                    BarcodeFormat.AZTEC -> BarcodeType.AZTEC
                    BarcodeFormat.PDF_417 -> BarcodeType.PDF_417
                    BarcodeFormat.MAXICODE -> BarcodeType.MAXICODE
                    BarcodeFormat.RSS_14 -> BarcodeType.RSS_14
                    BarcodeFormat.RSS_EXPANDED -> BarcodeType.RSS_EXPANDED
                    else -> throw IllegalArgumentException("BarcodeFormat: ${model.first.barcodeFormat} not found in ZXING types")
                },
                barcodeArea = rect,
                decode = model.first.text)
    }

    override fun inverseMap(model: DecodeResult): Pair<Result, PictureImage> {
        TODO("not implemented")
    }
}
