/*
 * Turns typed phone text into a value holding a digits-only dial code and local number, with
 * formatters and value equality. One factory splits a full text by matching the start of its
 * digits against the known country dial codes, treating ten-digit local numbers such as 0881234567
 * as 359 numbers first; another builds from separate parts. Either factory returns null when the
 * input cannot be split or has non-digits.
 */
package com.alvador.fibank.ui.onboarding.corporate.phoneNumbers

import android.os.Parcelable
import android.text.TextUtils
import com.alvador.fibank.ui.onboarding.corporate.countryInfo.CountryInfosRepository
import kotlinx.parcelize.Parcelize

@Parcelize
class PhoneNumber private constructor(val countryCode: String, val number: String):
    Parcelable {

    companion object {

        // Splits a full phone text into a dial code and a local number
        fun createFromFullPhoneText(fullPhoneText: String): PhoneNumber? {
            // Strips all non-digits, so "+359 (88) 123-4567" becomes "359881234567".
            val allDigits = phoneNumberLeaveOnlyDigits(fullPhoneText)
            val internationalDigits = allDigits.removePrefix("00")
            // The first entry in list order whose code prefixes the digits wins, so the list order
            // decides between overlapping codes.
            val countryCodeOBJ =
                CountryInfosRepository.countryInfos.find { internationalDigits.startsWith(it.phoneCode) }
            var phoneNumber = allDigits

            // Drops up to four leading zeros; only the local branch below uses this trimmed value.
            repeat(4) {
                if (phoneNumber.startsWith("0")) {
                    phoneNumber = phoneNumber.substring(1)
                }
            }

            // Checked against the untrimmed digits and before the country match, so "0881234567"
            // gives 359 and "881234567" even if another code also matched.
            if (allDigits.matches(Regex("08[789][0-9]{7}"))) {
                return PhoneNumber("359", phoneNumber)
            }

            if (countryCodeOBJ != null) {
                val countryCode = phoneNumberLeaveOnlyDigits(countryCodeOBJ.phoneCode)
                // For "00359881234567", if the first match's code is 359, this keeps "881234567".
                val number = internationalDigits.substring(countryCode.length)

                return PhoneNumber(countryCode, number)
            }

            return null
        }

        fun createFromCountryCodeAndNumber(dialCode: String, number: String): PhoneNumber? {
            val countryCodeOnlyDigits = phoneNumberLeaveOnlyDigits(dialCode)
            val numberOnlyDigits =
                phoneNumberClearWhiteSpaces(number)

            // Only whitespace was removed, so a dash or dot in the number makes this fail and
            // returns null.
            if (TextUtils.isDigitsOnly(numberOnlyDigits)) {
                return PhoneNumber(countryCodeOnlyDigits, numberOnlyDigits)
            }

            return null
        }
    }

    // "+015555 123456" -> "015555123456"
    fun getNormalizedNumber() =
        (countryCode + number).replace(regex = Regex("\\s"), replacement = "").trim('+')

    // "15", "555.12.45" -> "+15 555.12.45"
    fun getPrettyFormattedNumber() = "${getPrettyFormattedCountryCode()} ${getPrettyFormattedNumberValue()}"

    // "15" -> "+15"
    fun getPrettyFormattedCountryCode() =
        "+$countryCode"

    // "555.12.45" -> "555.12.45"
    fun getPrettyFormattedNumberValue() =
        number

    /**
     * Compares both parts by value, because this is a plain class without generated equality.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? PhoneNumber)?.let { it.countryCode == countryCode && it.number == number
        } ?: false
    }

    override fun hashCode(): Int {
        // Built from the same two fields as equals, so equal numbers hash alike.
        return countryCode.hashCode() * 31 + number.hashCode()
    }
}
