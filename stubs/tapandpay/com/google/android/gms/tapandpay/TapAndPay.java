// Stand-in for Google's tap-and-pay client (play-services-tapandpay), which no public registry
// serves: only the constants and the listener type that this app calls.
package com.google.android.gms.tapandpay;

public final class TapAndPay {

    public static final int CARD_NETWORK_AMEX = 1;
    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int CARD_NETWORK_VISA = 4;
    public static final int CARD_NETWORK_MAESTRO = 8;

    public static final int TOKEN_PROVIDER_AMEX = 2;
    public static final int TOKEN_PROVIDER_MASTERCARD = 3;
    public static final int TOKEN_PROVIDER_VISA = 4;

    public static final int TOKEN_STATE_ACTIVE = 5;

    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    private TapAndPay() {
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
