/*
 * Holds a request's value and error, set through chained setters; hasError looks only at the
 * error, so a value may be present too.
 */
package com.sybetra.mpp;

class RequestResult<D, E> {

    private D value;

    private E error;

    RequestResult<D, E> withValue(D value) {
        this.value = value;

        return this;
    }

    RequestResult<D, E> withError(E error) {
        this.error = error;

        return this;
    }

    boolean hasError() {
        return error != null;
    }

    D getValue() {
        return value;
    }

    E getError() {
        return error;
    }
}
