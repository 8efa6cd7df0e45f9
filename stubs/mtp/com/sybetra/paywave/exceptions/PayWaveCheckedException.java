// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave.exceptions;

public class PayWaveCheckedException extends Exception {

    private final PayWaveErrorCode errorCode;

    public PayWaveCheckedException(PayWaveErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public PayWaveErrorCode getErrorCode() {
        return errorCode;
    }
}
