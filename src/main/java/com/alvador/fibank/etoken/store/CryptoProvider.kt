/*
 * Two-way byte-array cipher contract; DesEdeProvider implements it with Triple DES.
 */
package com.alvador.fibank.etoken.store

interface CryptoProvider {

    fun encrypt(input: ByteArray?): ByteArray?
    fun decrypt(input: ByteArray?): ByteArray?
}
