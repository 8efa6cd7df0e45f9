// Stand-in for Google's tap-and-pay client (play-services-tapandpay): the status codes it fails with.
package com.google.android.gms.tapandpay;

public final class TapAndPayStatusCodes {

    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    public static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;

    private TapAndPayStatusCodes() {
    }
}
