package com.sybetra.mpp;

/**
 * Implemented by parsed response data such as AssetResponseData.
 */
interface Validatable {

    /**
     * Verify that the object is in a well-defined state, and return MppError if it is not.
     *
     * @return error if its state is ill-defined, or null otherwise
     */
    MppError validate();
}
