package com.sybetra.mpp;

/**
 * Turns a failed HTTP exchange (no connection, timeout, SSL failure...) into the MppError reported
 * for the request. Responses that did arrive are read by the request itself.
 */
class HttpResponseHandler extends MppErrorMapper {
}
