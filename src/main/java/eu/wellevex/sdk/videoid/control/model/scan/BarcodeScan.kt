/*
 * Carries an image string with its quality and optional Scans results.
 */
package eu.wellevex.sdk.videoid.control.model.scan

internal data class BarcodeScan (val image: String,
                                 val quality: Int,
                                 val scans: Scans?)
