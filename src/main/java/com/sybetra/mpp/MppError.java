package com.sybetra.mpp;

/**
 * <i>MppError</i> is an encapsulation for error details, returned to provisioning callbacks.
 * <p>
 */

public interface MppError {

    /**
     * An error code for further identification.<br/><br/>
     * See {@link MppErrorCode} for possible error codes
     *
     * @return positive integer error code
     * @see MppErrorCode
     */
    int getCode();

    /**
     * Extended error message with description
     *
     * @return extended error message
     */
    String getMessage();

    /**
     * Short name of the error
     *
     * @return short name
     */
    String getName();

    /**
     * Returns the tracing id of the request.
     *
     * @return trace id of the request
     */
    String getTraceId();

    /**
     * Extra error code reported alongside getCode; it is not one of the MppErrorCode values.
     */
    int getGoogleApiErrorCode();
}
