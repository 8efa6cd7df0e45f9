/*
 * Turns feature requests into a map from barcode type to an optional region rectangle.
 */
package eu.wellevex.sdk.videoid.control.model.mapper

import eu.wellevex.sdk.domain.model.Rectangle
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.scan.BarcodeType
import eu.wellevex.sdk.videoid.control.model.scan.FeatureRequest

internal class BarcodeFeatureMapper : Mapper<List<FeatureRequest>, Map<BarcodeType, Rectangle?>>() {

    override fun map(model: List<FeatureRequest>): Map<BarcodeType, Rectangle?> {
        // For a repeated barcode type, associate keeps the last request; a request with no roi
        // still appears, mapped to null.
        return model.associate { request -> BarcodeType.valueFor(request.type) to request.roi?.let { roi -> Rectangle(roi.x, roi.y, roi.width, roi.height) } }
    }

    override fun inverseMap(model: Map<BarcodeType, Rectangle?>): List<FeatureRequest> {
        TODO("not implemented")
    }
}
