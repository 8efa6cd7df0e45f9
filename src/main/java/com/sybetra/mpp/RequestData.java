/*
 * Base for request bodies: subclasses validate, toJson serializes via Gson, and the default
 * fallback is null.
 */
package com.sybetra.mpp;

import com.google.gson.Gson;

abstract class RequestData<E> {

    abstract E validate();

    E getFallback() {
        return null;
    }

    String toJson(Gson gson) {
        return gson.toJson(this);
    }

}
