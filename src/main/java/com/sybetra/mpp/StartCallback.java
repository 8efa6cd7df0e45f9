package com.sybetra.mpp;

/**
 * Adds clear to ResultCallback. What it resets is left to implementations.
 */
interface StartCallback<T> extends ResultCallback<T> {

    void clear();
}
