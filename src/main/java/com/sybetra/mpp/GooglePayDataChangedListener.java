package com.sybetra.mpp;

/**
 * Called when tokens are added to, changed in or removed from the Google Pay wallet.
 */
public interface GooglePayDataChangedListener {

    void onDataChanged();
}
