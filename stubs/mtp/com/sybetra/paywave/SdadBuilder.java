// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave;

import com.sybetra.paywave.api.providers.PayWaveCryptoProvider;
import com.sybetra.paywave.exceptions.PayWaveCheckedException;
import com.sybetra.paywave.exceptions.PayWaveErrorCode;
import com.sybetra.paywave.exceptions.PayWaveInvalidInputException;

import java.io.ByteArrayOutputStream;

/**
 * Lays out the dynamic application data (SVN, DAN, PDOL data, card unpredictable number,
 * sequence number). The stand-in does not sign it.
 */
public class SdadBuilder {

    public SdadBuilder(PayWaveCryptoProvider cryptoProvider) {
    }

    public DataBlock build(DataBlock keyData, DataBlock svn, DataBlock dan, DataBlock pdolData,
                           DataBlock cardUnpredictableNumber, DataBlock publicKey, int sequenceNumber)
            throws PayWaveCheckedException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (DataBlock block : new DataBlock[]{svn, dan, pdolData, cardUnpredictableNumber}) {
            if (block == null || !block.validate()) {
                throw new PayWaveInvalidInputException(PayWaveErrorCode.ERROR_INVALID_INPUT);
            }
            out.write(block.data, 0, block.length);
        }
        out.write(sequenceNumber >> 8);
        out.write(sequenceNumber);
        byte[] bytes = out.toByteArray();
        return new DataBlock(bytes, bytes.length);
    }
}
