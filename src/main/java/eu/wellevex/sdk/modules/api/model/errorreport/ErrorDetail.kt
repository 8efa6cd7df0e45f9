/*
 * Carries one reported error's id, date, error code and message as plain values.
 */
package eu.wellevex.sdk.modules.api.model.errorreport

data class ErrorDetail(
        val errorId: Int,
        val date: Long,
        val error: String,
        val message: String)
