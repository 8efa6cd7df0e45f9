package com.sybetra.mpp;

/**
 * Endpoints of the remote API, relative to the token management base URL. Tokenization data and
 * token lookups exist per wallet provider and per way of naming the card (card secret or
 * encrypted PAN).
 */
final class CommandConstants {

    static final Endpoint GET_ASSET = new Endpoint("assets", true);

    static final Endpoint GOOGLE_PAY_OEM_SECRET = new Endpoint("googlepay/tokenizationdata/secret", true);
    static final Endpoint GOOGLE_PAY_OEM_ENCRYPTED_PAN = new Endpoint("googlepay/tokenizationdata/encryptedpan", true);
    static final Endpoint SAMSUNG_PAY_OEM_SECRET = new Endpoint("samsungpay/tokenizationdata/secret", true);
    static final Endpoint SAMSUNG_PAY_OEM_ENCRYPTED_PAN = new Endpoint("samsungpay/tokenizationdata/encryptedpan", true);

    static final Endpoint GOOGLE_PAY_TOKENS_SECRET = new Endpoint("googlepay/tokens/secret", true);
    static final Endpoint GOOGLE_PAY_TOKENS_ENCRYPTED_PAN = new Endpoint("googlepay/tokens/encryptedpan", true);
    static final Endpoint SAMSUNG_PAY_TOKENS_SECRET = new Endpoint("samsungpay/tokens/secret", true);
    static final Endpoint SAMSUNG_PAY_TOKENS_ENCRYPTED_PAN = new Endpoint("samsungpay/tokens/encryptedpan", true);

    static final Endpoint TOKENIZATION_RECEIPT_SECRET = new Endpoint("tokenizationreceipt/secret", true);
    static final Endpoint TOKENIZATION_RECEIPT_ENCRYPTED_PAN = new Endpoint("tokenizationreceipt/encryptedpan", true);

    private CommandConstants() {
    }
}
