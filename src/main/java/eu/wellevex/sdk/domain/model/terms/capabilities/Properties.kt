/*
 * Wraps a single Permission value, and data class equality compares only that field.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class Properties(
    val permissions: Permission
)
