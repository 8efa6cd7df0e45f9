package com.sybetra.mpp;

/**
 * Pairs a setter and a getter for handing back one result value.
 */
interface ResultCallback<T> {

    T getValue();

    void setValue(T value);

}
