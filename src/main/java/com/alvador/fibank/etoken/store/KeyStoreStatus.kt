/*
 * States that getKeyStoreStatus reports for the key store file and the loaded instance.
 */
package com.alvador.fibank.etoken.store

enum class KeyStoreStatus {

    CORRUPTED, NOT_FOUND, EXIST, LOADED, INITIALIZED
}
