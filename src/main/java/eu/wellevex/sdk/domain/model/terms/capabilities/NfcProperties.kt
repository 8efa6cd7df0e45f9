/*
 * Groups the NFC Standards description with an Enabled or Disabled Status.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class NfcProperties(
    val standards: Standards,
    val status: Status
)
