/*
 * Each card network carries two fixed Google Pay integer codes, a card network code and a token
 * provider code, exposed read-only through getters. MASTERCARD and MAESTRO share the same token
 * provider code.
 */
package com.sybetra.mpp;

public enum MppPaymentNetwork {
    MASTERCARD(3, 3),
    MAESTRO(8, 3),
    AMEX(1, 2),
    VISA(4, 4);

    private int mGooglePayCardNetwork;

    private int mGooglePayTokenProvider;

    MppPaymentNetwork(int googlePayCardNetwork, int googlePayTokenProvider) {
        mGooglePayCardNetwork = googlePayCardNetwork;
        mGooglePayTokenProvider = googlePayTokenProvider;
    }

    public int getGooglePayCardNetwork() {
        return mGooglePayCardNetwork;
    }

    public int getGooglePayTokenProvider() {
        return mGooglePayTokenProvider;
    }
}
