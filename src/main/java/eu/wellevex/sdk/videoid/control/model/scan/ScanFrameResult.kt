/*
 * Has the same image, quality and optional Scans fields as BarcodeScan, plus grayscale and flash
 * flags that are false unless set.
 */
package eu.wellevex.sdk.videoid.control.model.scan

internal data class ScanFrameResult(val image: String,
                                    val quality: Int,
                                    val scans: Scans?,
                                    val grayscale: Boolean = false,
                                    val flash: Boolean = false)
