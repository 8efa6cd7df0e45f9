/*
 * Creates one KeyStoreService and one SecureStore from the context, wraps them in an
 * OtpCryptoManager and hands that same manager to the TokenService, so both exposed objects share
 * one store pair.
 */
package com.alvador.fibank.etoken.di

import android.content.Context

import com.alvador.fibank.etoken.core.IOtpCryptoManager
import com.alvador.fibank.etoken.core.impl.OtpCryptoManager
import com.alvador.fibank.etoken.core.impl.TokenService
import com.alvador.fibank.etoken.store.KeyStoreService
import com.alvador.fibank.etoken.store.SecureStore

class DiContainer(context: Context) {
    private val keystoreService = KeyStoreService(context)
    private val secureStore = SecureStore(context)

    val tokenService: TokenService
    val cryptoManager: IOtpCryptoManager

    init {
        cryptoManager = OtpCryptoManager(keystoreService, secureStore)
        tokenService = TokenService(cryptoManager, context)
    }
}
