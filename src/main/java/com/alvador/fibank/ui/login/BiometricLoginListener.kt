/*
 * Callback for reporting a successful password login to its caller.
 */
package com.alvador.fibank.ui.login

interface BiometricLoginListener {
    fun loginResponse()
}
