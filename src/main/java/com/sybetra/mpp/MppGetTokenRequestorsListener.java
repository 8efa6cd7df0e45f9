package com.sybetra.mpp;

import java.util.List;

public interface MppGetTokenRequestorsListener extends CoreListener {

    void onSuccess(List<MppTokenRequestor> tokenRequestors);
}
