package com.sybetra.mpp;

import java.util.List;

public interface MppGetTokensListener extends CoreListener {

    void onSuccess(MppPaymentNetwork paymentNetwork, String lastFourDigits, List<String> tokens);
}
