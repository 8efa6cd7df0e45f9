// Stand-in for Google's tap-and-pay client (play-services-tapandpay): the state of one token in
// the wallet.
package com.google.android.gms.tapandpay.issuer;

public final class TokenStatus {

    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
