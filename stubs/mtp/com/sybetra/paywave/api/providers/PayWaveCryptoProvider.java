// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave.api.providers;

import com.sybetra.paywave.exceptions.PayWaveCryptoException;

public interface PayWaveCryptoProvider {

    byte[] generateCardUnpredictableNumber() throws PayWaveCryptoException;
}
