/*
 * Callback contract through which the keypad views report digits, options, holds and biometry
 * taps.
 */
package com.alvador.fibank.etoken.ui.view.otp

interface KeyboardListener {

    fun onDigitPressed(digit: Int)

    fun onOptionPressed(keyboardOption: KeyboardOption)

    fun onBiometryPressed()

    fun onOptionHold(keyboardOption: KeyboardOption)

}
