// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave.exceptions;

public class PayWaveModelNotFoundException extends PayWaveCheckedException {

    public PayWaveModelNotFoundException(PayWaveErrorCode errorCode) {
        super(errorCode);
    }
}
