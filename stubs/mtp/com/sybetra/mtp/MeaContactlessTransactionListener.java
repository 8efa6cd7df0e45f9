// Stand-in for the card token platform's API (com.sybetra.mtp), a vendor SDK that no registry serves:
// the steps of a contactless payment with the selected card.
package com.sybetra.mtp;

public interface MeaContactlessTransactionListener {

    void onContactlessPaymentStarted(MeaCard card);

    void onContactlessPaymentSubmitted(MeaCard card, MeaContactlessTransactionData transactionData);

    void onContactlessPaymentFailure(MeaCard card, MeaError error, MeaContactlessTransactionData transactionData);

    void onAuthenticationRequired(MeaCard card, MeaContactlessTransactionData transactionData);
}
