/*
 * Marks a parsed response type that reports whether it succeeded.
 */
package com.alvador.fibank.network.layer

interface Response {
    val isSuccessful: Boolean
}
