package com.sybetra.mpp;

public interface MppPushCardToGooglePayListener extends CoreListener {

    /**
     * @param tokenReferenceId the wallet's id of the new token
     */
    void onSuccess(String tokenReferenceId, String cardLastFourDigits, MppPaymentNetwork cardNetwork);
}
