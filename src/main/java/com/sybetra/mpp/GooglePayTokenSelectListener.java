package com.sybetra.mpp;

public interface GooglePayTokenSelectListener extends CoreListener {

    /**
     * The token is now the wallet's default.
     */
    void onSuccess();
}
