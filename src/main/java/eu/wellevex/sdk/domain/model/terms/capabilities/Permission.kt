/*
 * Has three values, so a permission can be reported as neither granted nor denied.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

enum class Permission {
    Granted,
    Denied,
    Unknown,
}
