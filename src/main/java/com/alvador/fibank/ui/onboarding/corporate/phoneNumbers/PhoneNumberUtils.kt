/*
 * Provides string helpers shared by the phone forms. Validation adds a stricter format rule only
 * when the prefix is exactly "+359".
 */
package com.alvador.fibank.ui.onboarding.corporate.phoneNumbers

import android.text.TextUtils

fun phoneNumberLeaveOnlyDigits(countryCode: String) =
    countryCode.filter { it.isDigit() }

fun phoneNumberClearWhiteSpaces(numberValue: String) =
    numberValue.filterNot { it.isWhitespace() }

fun isPhoneNumberValid(phoneNumber: String, phonePrefix: String): Boolean {
    // Tested on the raw input, so spaces make a +359 number fail.
    val isValidNumber = phoneNumber.matches(Regex("^(87|88|89|98|99)\\d{7}$"))
    val clearNumber = phoneNumberClearWhiteSpaces(phoneNumber)
    return if (phonePrefix == "+359" && !isValidNumber) false else TextUtils.isDigitsOnly(clearNumber)
}
