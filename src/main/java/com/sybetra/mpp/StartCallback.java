package com.sybetra.mpp;

/**
 * Adds onStart to ResultCallback; it runs on the main thread before run.
 */
interface StartCallback<T> extends ResultCallback<T> {

    void onStart();
}
