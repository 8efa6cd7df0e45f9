/*
 * Failure kinds that KeyStoreService attaches to each KeyStoreException it throws.
 */
package com.alvador.fibank.etoken.store

enum class KeyStoreExceptionType {

    INVALID_PASSWORD, KEY_STORE_NOT_FOUND, EMPTY_KEY_STORE,
    ERROR_READING_KEY_STORE, ERROR_CREATING_KEY_STORE, ERROR_READING_APP_KEY
}
