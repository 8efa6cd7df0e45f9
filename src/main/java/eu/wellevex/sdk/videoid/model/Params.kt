/*
 * Bundles a list of NFCTag values with AccessControl data into one immutable value.
 */
package eu.wellevex.sdk.videoid.model

import eu.wellevex.sdk.domain.model.nfc.NFCTag

internal data class Params(
    val tags: List<NFCTag>,
    val accessControl: AccessControl
)
