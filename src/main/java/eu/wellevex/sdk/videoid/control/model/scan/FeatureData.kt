package eu.wellevex.sdk.videoid.control.model.scan

/**
 * What a barcode feature decoded to.
 */
internal data class FeatureData(val value: String)
