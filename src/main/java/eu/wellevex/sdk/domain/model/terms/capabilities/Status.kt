/*
 * Has two values, and NfcProperties uses it for its status field.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

enum class Status {
    Enabled,
    Disabled
}
