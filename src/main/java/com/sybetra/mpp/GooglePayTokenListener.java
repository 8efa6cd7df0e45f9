package com.sybetra.mpp;

/**
 * Receives the wallet's token for a card; onFailure with GOOGLE_PAY_TOKEN_NOT_FOUND when there is
 * none.
 */
public interface GooglePayTokenListener extends CoreListener {

    void onSuccess(GooglePayTokenInfo tokenInfo);
}
