/*
 * Turns an exception into a result value of type T.
 */
package com.sybetra.mpp;

interface ExceptionConverter<T> {

    T convert(Exception exception);

}
