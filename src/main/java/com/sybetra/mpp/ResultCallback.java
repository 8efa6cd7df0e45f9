package com.sybetra.mpp;

/**
 * Produces one result value off the main thread and receives it back on the main thread.
 */
interface ResultCallback<T> {

    T run();

    void onResult(T result);

}
