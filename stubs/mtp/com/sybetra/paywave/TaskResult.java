// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import com.sybetra.paywave.exceptions.PayWaveContactlessTransactionErrorException;

public class TaskResult {

    public PayWaveContactlessTransactionErrorException error;
    public GpoProcessor gpoProcessor;
}
