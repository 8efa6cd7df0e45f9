/*
 * Wraps a mutable list of per-tag read results, so callers can append entries.
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

internal data class NFCDataResponse(
    val tags: MutableList<NFCTagResponse>
)
