/*
 * Bundles a timeout, width and quality with an optional roi rectangle and an optional Scan of
 * keyed feature requests.
 */
package eu.wellevex.sdk.videoid.control.model.scan

import eu.wellevex.sdk.domain.model.Rectangle

internal data class ScanFrameRequest(val timeout: Long,
                                     val width: Int,
                                     val quality: Int,
                                     val roi: Rectangle?,
                                     val scan: Scan?)
