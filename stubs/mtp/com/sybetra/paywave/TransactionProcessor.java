// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import com.sybetra.paywave.exceptions.PayWaveContactlessTransactionErrorException;

public class TransactionProcessor {

    public interface GpoListener extends GetProcessingOptionsTask.Callback {

        void onSuccess(GpoProcessor gpoProcessor);

        void onError(PayWaveContactlessTransactionErrorException error);
    }
}
