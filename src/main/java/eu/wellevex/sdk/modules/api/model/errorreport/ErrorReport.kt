/*
 * Bundles one error detail with the user environment and a nullable attempt number for reporting.
 */
package eu.wellevex.sdk.modules.api.model.errorreport

import eu.wellevex.sdk.domain.model.terms.UserEnvironment

data class ErrorReport(
        val attempt: Int?,
        val error: ErrorDetail,
        val userEnvironment: UserEnvironment)
