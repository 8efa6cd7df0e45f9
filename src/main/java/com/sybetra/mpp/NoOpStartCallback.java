/*
 * Gives a StartCallback over RequestResult whose onStart does nothing, so subclasses need not
 * override it.
 */
package com.sybetra.mpp;

abstract class NoOpStartCallback<R, E> implements StartCallback<RequestResult<R, E>> {

    @Override
    public void onStart() {
        // default noop implementation
    }

}
