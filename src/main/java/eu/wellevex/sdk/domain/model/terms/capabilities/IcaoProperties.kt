/*
 * Pairs a list of NFCTag values with an AccessControl setting, and is nested inside Standards.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

import eu.wellevex.sdk.domain.model.nfc.NFCTag

data class IcaoProperties(
    val tags: List<NFCTag>,
    val accessControl: AccessControl,
)
