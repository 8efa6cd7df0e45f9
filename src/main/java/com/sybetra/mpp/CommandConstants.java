package com.sybetra.mpp;

/**
 * Endpoints of the remote API, relative to the token management base URL. Tokenization data and
 * token lookups exist per wallet provider and per way of naming the card (card secret or
 * encrypted PAN).
 */
final class CommandConstants {

    static final ApduCommand GET_ASSET = new ApduCommand("assets", true);

    static final ApduCommand GOOGLE_PAY_OEM_SECRET = new ApduCommand("googlepay/tokenizationdata/secret", true);
    static final ApduCommand GOOGLE_PAY_OEM_ENCRYPTED_PAN = new ApduCommand("googlepay/tokenizationdata/encryptedpan", true);
    static final ApduCommand SAMSUNG_PAY_OEM_SECRET = new ApduCommand("samsungpay/tokenizationdata/secret", true);
    static final ApduCommand SAMSUNG_PAY_OEM_ENCRYPTED_PAN = new ApduCommand("samsungpay/tokenizationdata/encryptedpan", true);

    static final ApduCommand GOOGLE_PAY_TOKENS_SECRET = new ApduCommand("googlepay/tokens/secret", true);
    static final ApduCommand GOOGLE_PAY_TOKENS_ENCRYPTED_PAN = new ApduCommand("googlepay/tokens/encryptedpan", true);
    static final ApduCommand SAMSUNG_PAY_TOKENS_SECRET = new ApduCommand("samsungpay/tokens/secret", true);
    static final ApduCommand SAMSUNG_PAY_TOKENS_ENCRYPTED_PAN = new ApduCommand("samsungpay/tokens/encryptedpan", true);

    static final ApduCommand TOKENIZATION_RECEIPT_SECRET = new ApduCommand("tokenizationreceipt/secret", true);
    static final ApduCommand TOKENIZATION_RECEIPT_ENCRYPTED_PAN = new ApduCommand("tokenizationreceipt/encryptedpan", true);

    private CommandConstants() {
    }
}
