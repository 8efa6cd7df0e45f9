package eu.wellevex.sdk.modules.scan.barcode

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.camera.PictureImage
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.domain.model.scan.DecodeResult
import io.reactivex.Single

/**
 * Interface that decoder barcode list from mediaImage image
 */
interface IBarcodeDecoder {

    /**
     * @param features map of [BarcodeType] to the optional [Rectangle] area to search in mediaImage image
     * @param image mediaImage image to analyze
     * @return [Single] with the list of decoded [DecodeResult]
     */
    fun decode(features: Map<BarcodeType, Rectangle?>, image: PictureImage): Single<List<DecodeResult>>
}
