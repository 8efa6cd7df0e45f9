package com.sybetra.mpp;

import java.util.List;

public interface MppGetOemTokenizationDataListener extends CoreListener {

    /**
     * @param opaquePaymentCard encrypted card data to hand to the wallet
     * @param tokens            ids of the tokens already made for this card
     */
    void onSuccess(String opaquePaymentCard, String lastFourDigits, MppPaymentNetwork paymentNetwork,
                   MppBillingAddress billingAddress, List<String> tokens);
}
