/*
 * Pairs one NFCTag with the data read for that tag.
 */
package eu.wellevex.sdk.videoid.control.model.emrtd

import eu.wellevex.sdk.domain.model.nfc.NFCTag

internal data class NFCTagResponse(
    val tag: NFCTag,
    val data: NFCTagDataResponse
)
