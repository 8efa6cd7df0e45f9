package com.sybetra.mpp;

/**
 * Endpoints of the remote API that do not depend on a card.
 */
final class ApiRequestIds {

    static final ApduCommand TOKEN_REQUESTORS = new ApduCommand("tokenrequestors", true);

    private ApiRequestIds() {
    }
}
