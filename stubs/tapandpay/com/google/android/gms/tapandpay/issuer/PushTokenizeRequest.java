// Stand-in for Google's tap-and-pay client (play-services-tapandpay): the card data handed to the
// wallet when a card is pushed. The wallet stand-in keeps the opaque card and the token service
// provider; the other values are what a real wallet would show to the user.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {

    private final byte[] opaquePaymentCard;
    private final int tokenServiceProvider;

    private PushTokenizeRequest(byte[] opaquePaymentCard, int tokenServiceProvider) {
        this.opaquePaymentCard = opaquePaymentCard;
        this.tokenServiceProvider = tokenServiceProvider;
    }

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private int tokenServiceProvider;
        private int network;
        private String displayName;
        private String lastDigits;
        private UserAddress userAddress;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
            return this;
        }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(opaquePaymentCard, tokenServiceProvider);
        }
    }
}
