/*
 * Exception carrying a KeyStoreExceptionType with its message and cause, so callers can branch on
 * the kind of failure.
 */
package com.alvador.fibank.etoken.store

class KeyStoreException(val exceptionType: KeyStoreExceptionType, message: String?, throwable: Throwable?) : Exception(message, throwable)
