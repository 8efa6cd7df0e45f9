// Stand-in for Google's tap-and-pay client (play-services-tapandpay): the cardholder address
// handed over with a pushed card. Only the builder calls that this app makes.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public UserAddress build() {
            return new UserAddress();
        }
    }
}
