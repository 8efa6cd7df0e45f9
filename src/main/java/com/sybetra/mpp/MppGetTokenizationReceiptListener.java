package com.sybetra.mpp;

import java.util.List;

public interface MppGetTokenizationReceiptListener extends CoreListener {

    void onSuccess(String pushAccountReceipt, List<MppAvailablePushMethod> availablePushMethods);
}
