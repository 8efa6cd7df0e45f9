/*
 * Builds outgoing ErrorReport payloads from domain Error values. It adds the user environment
 * given at construction and an attempt value read from the supplied function each time map runs.
 */
package eu.wellevex.sdk.modules.errorreport.model.mapper

import eu.wellevex.sdk.domain.model.errorreport.Error
import eu.wellevex.sdk.domain.model.mapper.Mapper
import eu.wellevex.sdk.domain.model.terms.UserEnvironment
import eu.wellevex.sdk.modules.api.model.errorreport.ErrorDetail
import eu.wellevex.sdk.modules.api.model.errorreport.ErrorReport

class ErrorMapper(
    private val userEnvironment: UserEnvironment,
    private val attempt: () -> Int?
) : Mapper<Error, ErrorReport>() {

    /**
     * errorId is always 0 and date is the current epoch time in milliseconds. The Error's code
     * becomes the detail's error field.
     */
    override fun map(model: Error): ErrorReport {
        return ErrorReport(
            attempt(),
            ErrorDetail(
                0,
                System.currentTimeMillis(),
                model.code,
                model.message
            ),
            userEnvironment
        )
    }

    override fun inverseMap(model: ErrorReport): Error {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

}
