package com.sybetra.mpp;

/**
 * Endpoints of the remote API that do not depend on a card.
 */
final class ApiRequestIds {

    static final Endpoint TOKEN_REQUESTORS = new Endpoint("tokenrequestors", true);

    private ApiRequestIds() {
    }
}
