/*
 * Holds an access count plus an integer count for each NFCTag, kept in a mutable map.
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

import eu.wellevex.sdk.domain.model.nfc.NFCTag

internal data class NFCTimeoutFailureData(
    val access: Int,
    val tags: MutableMap<NFCTag, Int>
)
