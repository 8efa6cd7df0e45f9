// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the card to digitize: issuer reference, card secret and BIN, Mastercard unless set otherwise.
package com.sybetra.mtp;

public class MeaInitializeDigitizationParameters {

    final String cardReference;
    final String cardSecret;
    final String cardBin;
    PaymentNetwork paymentNetwork = PaymentNetwork.MASTERCARD;

    private MeaInitializeDigitizationParameters(String cardReference, String cardSecret, String cardBin) {
        this.cardReference = cardReference;
        this.cardSecret = cardSecret;
        this.cardBin = cardBin;
    }

    public static MeaInitializeDigitizationParameters withCardSecret(String cardReference, String cardSecret, String cardBin) {
        return new MeaInitializeDigitizationParameters(cardReference, cardSecret, cardBin);
    }

    public MeaInitializeDigitizationParameters setPaymentNetwork(PaymentNetwork paymentNetwork) {
        this.paymentNetwork = paymentNetwork;
        return this;
    }
}
