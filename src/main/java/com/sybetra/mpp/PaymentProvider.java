package com.sybetra.mpp;

/**
 * Wallet a card is pushed to; it selects the endpoint of the tokenization and token requests.
 */
enum PaymentProvider {
    GOOGLE_PAY,
    SAMSUNG_PAY
}
