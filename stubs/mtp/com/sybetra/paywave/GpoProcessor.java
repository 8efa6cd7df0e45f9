// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import com.sybetra.paywave.exceptions.PayWaveErrorCode;
import com.sybetra.paywave.exceptions.PayWaveInvalidInputException;
import com.sybetra.paywave.exceptions.PayWaveInvalidLengthException;
import com.sybetra.paywave.exceptions.PayWaveInvalidTagException;

/**
 * Keeps the values of one GPO answer.
 */
public class GpoProcessor {

    public DataBlock signedDynamicApplicationData;
    public DataBlock cardUnpredictableNumber;
    public String applicationId;

    public void process(DataBlock signedDynamicApplicationData, DataBlock cardUnpredictableNumber, DataBlock publicKey,
                        String applicationId)
            throws PayWaveInvalidInputException, PayWaveInvalidTagException, PayWaveInvalidLengthException {
        if (applicationId == null || applicationId.isEmpty()) {
            throw new PayWaveInvalidInputException(PayWaveErrorCode.ERROR_INVALID_INPUT);
        }
        if (cardUnpredictableNumber.length != 4) {
            throw new PayWaveInvalidLengthException(PayWaveErrorCode.ERROR_INVALID_LENGTH);
        }
        this.signedDynamicApplicationData = signedDynamicApplicationData;
        this.cardUnpredictableNumber = cardUnpredictableNumber;
        this.applicationId = applicationId;
    }
}
