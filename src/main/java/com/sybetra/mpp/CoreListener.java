package com.sybetra.mpp;

/**
 * Base of the library's result listeners: every failure arrives as an MppError.
 */
public interface CoreListener {

    void onFailure(MppError error);
}
