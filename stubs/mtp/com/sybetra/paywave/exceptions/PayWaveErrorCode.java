// Stand-in for the payWave part of the card token platform (com.sybetra.paywave), a vendor SDK that no
// registry serves: only what GetProcessingOptionsTask calls, plain.
package com.sybetra.paywave.exceptions;

public enum PayWaveErrorCode {
    ERROR_GPO_CRYPTO_CARD_UNPREDICTABLE_NUMBER_GENERATION_FAILED,
    ERROR_GPO_SDAD_GENERATION_FAILED,
    ERROR_INVALID_INPUT,
    ERROR_INVALID_LENGTH,
    ERROR_MODEL_NOT_FOUND
}
