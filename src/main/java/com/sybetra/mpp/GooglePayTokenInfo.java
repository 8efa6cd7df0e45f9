/*
 * Holds one Google Pay token: its id, state, payment network, and whether it is the default.
 * Values are set once through the package-private constructor, so only code in this package builds
 * instances, and public getters expose them read-only.
 */
package com.sybetra.mpp;

public class GooglePayTokenInfo {

    private final String tokenId;
    private final GooglePayTokenState tokenState;
    private final MppPaymentNetwork paymentNetwork;
    private final boolean selectedAsDefault;

    GooglePayTokenInfo(String tokenId, GooglePayTokenState tokenState, MppPaymentNetwork paymentNetwork, boolean selectedAsDefault) {
        this.tokenId = tokenId;
        this.tokenState = tokenState;
        this.paymentNetwork = paymentNetwork;
        this.selectedAsDefault = selectedAsDefault;
    }

    public GooglePayTokenState getTokenState() {
        return tokenState;
    }

    public String getTokenId() {
        return tokenId;
    }

    public MppPaymentNetwork getPaymentNetwork() {
        return paymentNetwork;
    }

    public boolean isSelectedAsDefault() {
        return selectedAsDefault;
    }
}
