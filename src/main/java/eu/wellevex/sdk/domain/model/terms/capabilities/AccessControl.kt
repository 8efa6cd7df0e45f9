/*
 * Flags for the BAC and PACE chip access protocols the client supports.
 */
package eu.wellevex.sdk.domain.model.terms.capabilities

data class AccessControl(val bac: Boolean, val pace: Boolean)
