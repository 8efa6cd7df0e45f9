package eu.wellevex.sdk.videoid.control.communication

import eu.wellevex.sdk.videoid.control.communication.model.Request

/**
 * Contract for communicating control results or errors.
 *
 * Implementations of this interface are responsible for:
 * - Sending standardized success responses for control operations.
 * - Sending structured error responses associated with a specific request.
 */
internal interface IVideoIdControlCommunication {

    /**
     * Sends a successful response.
     *
     * @param request Original request.
     * @param result Optional result data to include in the response.
     */
    fun controlSuccess(
        request: Request,
        result: Any = Any(),
        isPriorityFeature: Boolean = false
    )

    /**
     * Sends an error response.
     *
     * @param request Original request.
     * @param code Application-specific error code.
     * @param errorMsg Human-readable error message.
     * @param data Optional extra error details.
     */
    fun controlError(
        request: Request,
        code: String,
        errorMsg: String,
        data: Any = Any()
    )

}
