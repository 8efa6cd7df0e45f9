/*
 * Contract for the token's crypto layer. It holds the KeyStoreService and SecureStore that
 * implementations read keys through, reports key-store status, and exposes pint retrieval (which
 * may throw KeyStoreException), transaction-data decryption and OTP generation.
 */
package com.alvador.fibank.etoken.core

import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.etoken.store.KeyStoreService
import com.alvador.fibank.etoken.store.KeyStoreStatus
import com.alvador.fibank.etoken.store.SecureStore

interface IOtpCryptoManager {

    var keyStoreService: KeyStoreService
    var secureStore: SecureStore

    val keyStoreStatus: KeyStoreStatus

    @Throws(KeyStoreException::class)
    fun getPintFromKeystore(): String?
    fun decryptTrnData(rawData: String?): String?
    fun generateOTP(transactionDetails: String?, pint: String): String?
}
