package com.sybetra.mpp;

public interface GooglePayTokenDeleteListener extends CoreListener {

    /**
     * The token was removed from the wallet.
     */
    void onSuccess();
}
