package com.alvador.fibank.rest.request;

import com.alvador.fibank.rest.exception.SpiceException;

public interface RequestListener<RESULT> {
    void onRequestSuccess(RESULT result);
    void onRequestFailure(SpiceException spiceException);
    void dismissLoadingDialog();
    boolean isValid();
    void invalidate();
}
