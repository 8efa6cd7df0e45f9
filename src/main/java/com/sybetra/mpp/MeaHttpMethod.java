package com.sybetra.mpp;

/**
 * HTTP methods used by the remote API. The name is sent as the request method.
 */
enum MeaHttpMethod {
    GET,
    POST
}
