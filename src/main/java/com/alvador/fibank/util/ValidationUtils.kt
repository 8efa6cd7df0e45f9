package com.alvador.fibank.util

import java.util.Calendar
import java.util.regex.Pattern

/**
 * Input checks of the forms: scripts and characters allowed in a field, phones, e-mails, postcodes,
 * and the checksums of Bulgarian personal numbers (EGN, LNC), company numbers (UIC), IBANs and card
 * numbers. No text (null) fails every check.
 */
object ValidationUtils {

    private const val CYRILLIC = "\u0410-\u044f\u0401\u0451\u040d\u045d"
    private val EGN_WEIGHTS = intArrayOf(2, 4, 8, 5, 10, 9, 7, 3, 6)
    private val LNC_WEIGHTS = intArrayOf(21, 19, 17, 13, 11, 9, 7, 3, 1)
    private const val BG_MOBILE = "^(\\+359|00359|0)8[789]\\d{7}$"

    /** Cyrillic letters that look like Latin ones, as on number plates. */
    private val PLATE_LETTERS = mapOf(
        'А' to 'A', 'В' to 'B', 'Е' to 'E', 'К' to 'K', 'М' to 'M', 'Н' to 'H',
        'О' to 'O', 'Р' to 'P', 'С' to 'C', 'Т' to 'T', 'У' to 'Y', 'Х' to 'X'
    )

    /** The whole text matches the regex. */
    @JvmStatic
    fun match(input: CharSequence?, regex: String): Boolean =
        input != null && Pattern.compile(regex).matcher(input).matches()

    /** Some part of the text matches the regex. */
    @JvmStatic
    fun contains(input: CharSequence?, regex: String): Boolean =
        input != null && Pattern.compile(regex).matcher(input).find()

    @JvmStatic
    fun areNumbers(input: CharSequence?) = match(input, "^\\d*$")

    // region scripts

    @JvmStatic
    fun isCyrillic(input: CharSequence?) = match(input, "^[$CYRILLIC]+$")

    @JvmStatic
    fun isCyrillicWithSpace(input: CharSequence?) = match(input, "^[$CYRILLIC ]+$")

    @JvmStatic
    fun isCyrillicReg(input: CharSequence?) = match(input, "^[$CYRILLIC \\-]+$")

    @JvmStatic
    fun isCyrillicDeb(input: CharSequence?) = match(input, "^[$CYRILLIC\\-]+$")

    /** Addresses: Cyrillic words with numbers and the usual punctuation ("ул. Шипка 5, ет. 2"). */
    @JvmStatic
    fun isCyrillicWithDashAndDots(input: CharSequence?) = match(input, "^[${CYRILLIC}0-9 .,\\-/\"№]+$")

    /** At least two Cyrillic names. */
    @JvmStatic
    fun isCyrillicFullName(input: CharSequence?) = match(input?.trim(), "^[$CYRILLIC\\-]+( +[$CYRILLIC\\-]+)+$")

    /** A Cyrillic or a lower-case Latin letter, which a number plate cannot have. */
    @JvmStatic
    fun isCyrillicAndSmallLetters(input: CharSequence?) = contains(input, "[${CYRILLIC}a-z]")

    @JvmStatic
    fun isCyrillicAndLatinAndNumbers(input: CharSequence?) = match(input, "^[${CYRILLIC}A-Za-z0-9 ]+$")

    /** Names and search text: letters of both scripts, digits and a few separators. */
    @JvmStatic
    fun isCyrillicAndLatinAndNumbersSearch(input: CharSequence?) = match(input, "^[${CYRILLIC}A-Za-z0-9 .,_\\-]*$")

    /** No Cyrillic: printable ASCII only. */
    @JvmStatic
    fun isLatin(input: CharSequence?) = match(input, "^[\\x20-\\x7E]+$")

    @JvmStatic
    fun isLatinSpace(input: CharSequence?) = match(input, "^[A-Za-z ]+$")

    @JvmStatic
    fun isLatinReg(input: CharSequence?) = match(input, "^[A-Za-z \\-]+$")

    @JvmStatic
    fun isLatinNumbers(input: CharSequence?) = match(input, "^[A-Za-z0-9]+$")

    /** At least two Latin names. */
    @JvmStatic
    fun isLatinFullName(input: CharSequence?) = match(input?.trim(), "^[A-Za-z\\-]+( +[A-Za-z\\-]+)+$")

    @JvmStatic
    fun isLatinFullNameCard(input: CharSequence?) = isLatinFullName(input)

    @JvmStatic
    fun isLatinCardHolderNameDeb(input: CharSequence?) = isLatinFullName(input)

    @JvmStatic
    fun isLatinSpaceCardHolderName(input: CharSequence?) = match(input, "^[A-Za-z .\\-]*$")

    @JvmStatic
    fun doesContainLatinLettersReg(input: CharSequence?) = contains(input, "[A-Za-z]")

    @JvmStatic
    fun doesContainDigitReg(input: CharSequence?) = contains(input, "\\d")

    /** Letters of both scripts and digits, as a card's keyword. */
    @JvmStatic
    fun validateKeyword(input: CharSequence?) = match(input, "^[${CYRILLIC}A-Za-z0-9]*$")

    /** Number plates: Cyrillic look-alike letters become Latin ones. */
    @JvmStatic
    fun cyrillicToLatin(input: String): String =
        input.map { PLATE_LETTERS[it.uppercaseChar()]?.let { latin -> if (it.isLowerCase()) latin.lowercaseChar() else latin } ?: it }
            .joinToString("")

    @JvmStatic
    fun removeNonLatinChars(input: String): String = input.replace(Regex("[^A-Za-z0-9]"), "")

    // endregion

    // region contacts and log-in

    @JvmStatic
    fun isValidEMail(input: CharSequence?) = match(input, "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isEmailReg(input: CharSequence?) = isValidEMail(input)

    @JvmStatic
    fun isValidBGPhone(input: CharSequence?) = match(input, BG_MOBILE)

    @JvmStatic
    fun isMobilePhoneReg(input: CharSequence?) = isValidBGPhone(input)

    @JvmStatic
    fun isValidInternationalPhone(input: CharSequence?) = match(input, "^(\\+|00)[1-9]\\d{6,14}$")

    @JvmStatic
    fun isValidPhone(input: CharSequence?) = isValidBGPhone(input) || isValidInternationalPhone(input)

    @JvmStatic
    fun isPhoneReg(input: CharSequence?) = match(input, "^\\+?\\d{6,15}$")

    /** A Bulgarian land line: a national number that is not a mobile one. */
    @JvmStatic
    fun isStationaryPhone(input: CharSequence?) = match(input, "^(\\+359|00359|0)[2-79]\\d{5,8}$")

    /** A text that is no postcode of 4 digits, as the delivery forms ask (they show the length error when true). */
    @JvmStatic
    fun isPostCodeReg(input: CharSequence?) = !isValidPostcode(input)

    @JvmStatic
    fun isValidPostcode(input: CharSequence?) = match(input, "^\\d{4}$")

    @JvmStatic
    fun isUsernameReg(input: CharSequence?) = match(input, "^[A-Za-z0-9._\\-]{4,20}$")

    /** At least 8 characters, no spaces, with a Latin letter and a digit. */
    @JvmStatic
    fun isPasswordReg(input: CharSequence?) =
        match(input, "^\\S{8,}$") && doesContainLatinLettersReg(input) && doesContainDigitReg(input)

    @JvmStatic
    fun isStaticCodReg(input: CharSequence?) = match(input, "^\\d{4,6}$")

    @JvmStatic
    fun isCVCReg(input: CharSequence?) = match(input, "^\\d{3}$")

    /** 13 to 19 digits with a valid Luhn check digit. */
    @JvmStatic
    fun isCardNumber(input: CharSequence?): Boolean {
        if (!match(input, "^\\d{13,19}$")) return false
        var sum = 0
        input!!.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    // endregion

    // region personal and company numbers

    @JvmStatic
    fun isEGNReg(input: CharSequence?) = match(input, "^\\d{10}$")

    /** An EGN: a real date of birth (month +20 for the 1800s, +40 for the 2000s) and its check digit. */
    @JvmStatic
    fun isValidEgn(input: CharSequence?): Boolean = isEGNReg(input) && birthDate(input.toString()) != null &&
        checkDigit(input.toString(), EGN_WEIGHTS, 11) == input.toString()[9] - '0'

    @JvmStatic
    fun isEGNValid(input: CharSequence?) = isValidEgn(input)

    /** The EGN of a child under 14. */
    @JvmStatic
    fun isEGNChild(input: CharSequence?) = isValidEgn(input) && age(input.toString()) < 14

    /** The EGN of a teenager, 14 to 17. */
    @JvmStatic
    fun isEGNTeen(input: CharSequence?) = isValidEgn(input) && age(input.toString()) in 14..17

    /** A foreigner's personal number (LNC) and its check digit. */
    @JvmStatic
    fun isValidLnc(input: CharSequence?): Boolean =
        match(input, "^\\d{10}$") && weightedSum(input.toString(), LNC_WEIGHTS) % 10 == input.toString()[9] - '0'

    /** A company number (UIC, 9 or 13 digits) and its check digits. */
    @JvmStatic
    fun isValidUic(input: CharSequence?): Boolean {
        if (!match(input, "^(\\d{9}|\\d{13})$")) return false
        val uic = input.toString()
        if (uicDigit(uic, 0, intArrayOf(1, 2, 3, 4, 5, 6, 7, 8), intArrayOf(3, 4, 5, 6, 7, 8, 9, 10)) != uic[8] - '0') return false
        return uic.length == 9 || uicDigit(uic, 8, intArrayOf(2, 7, 3, 5), intArrayOf(4, 9, 5, 7)) == uic[12] - '0'
    }

    private fun uicDigit(uic: String, from: Int, weights: IntArray, second: IntArray): Int {
        var rest = (weights.indices.sumOf { (uic[from + it] - '0') * weights[it] }) % 11
        if (rest == 10) {
            rest = (second.indices.sumOf { (uic[from + it] - '0') * second[it] }) % 11
        }
        return if (rest == 10) 0 else rest
    }

    private fun weightedSum(digits: String, weights: IntArray) = weights.indices.sumOf { (digits[it] - '0') * weights[it] }

    private fun checkDigit(digits: String, weights: IntArray, modulo: Int): Int {
        val rest = weightedSum(digits, weights) % modulo
        return if (rest == 10) 0 else rest
    }

    private fun birthDate(egn: String): Calendar? {
        var year = egn.substring(0, 2).toInt()
        var month = egn.substring(2, 4).toInt()
        val day = egn.substring(4, 6).toInt()
        when {
            month > 40 -> { month -= 40; year += 2000 }
            month > 20 -> { month -= 20; year += 1800 }
            else -> year += 1900
        }
        if (month !in 1..12) return null
        val date = Calendar.getInstance()
        date.clear()
        date.set(year, month - 1, 1)
        if (day !in 1..date.getActualMaximum(Calendar.DAY_OF_MONTH)) return null
        date.set(Calendar.DAY_OF_MONTH, day)
        return date
    }

    private fun age(egn: String): Int {
        val born = birthDate(egn)!!
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            now.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
            now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)
        ) age--
        return age
    }

    // endregion

    // region payments

    /** An IBAN: country, check digits and account, with the ISO 13616 mod-97 check. */
    @JvmStatic
    fun isValidIban(input: CharSequence?): Boolean {
        val iban = input?.toString()?.replace(" ", "")?.uppercase() ?: return false
        if (!match(iban, "^[A-Z]{2}\\d{2}[A-Z0-9]{11,30}$")) return false
        val rearranged = iban.substring(4) + iban.substring(0, 4)
        var rest = 0
        for (c in rearranged) {
            val value = if (c.isDigit()) c - '0' else c - 'A' + 10
            rest = if (value > 9) (rest * 100 + value) % 97 else (rest * 10 + value) % 97
        }
        return rest == 1
    }

    /** Text that is meant as an IBAN (a country and two check digits first), valid or not. */
    @JvmStatic
    fun isPossibleWrongIban(input: CharSequence?) = match(input?.toString()?.replace(" ", ""), "^[A-Za-z]{2}\\d{2}[A-Za-z0-9]*$")

    /** A valid IBAN of the bank with this code (the four letters after the check digits). */
    @JvmStatic
    fun isCorrectBankIban(input: CharSequence?, bankCode: String?): Boolean =
        isValidIban(input) && bankCode != null &&
            input.toString().replace(" ", "").substring(4, 8).equals(bankCode, ignoreCase = true)

    /**
     * A budget account of the revenue agency (account type 88), which takes payments of several
     * rows.
     */
    @JvmStatic
    fun isBudgetMultiline(input: CharSequence?): Boolean =
        isValidIban(input) && input.toString().replace(" ", "").substring(12, 14) == "88"

    /** A budget payment's type holds the beneficiary's IBAN instead of a type of payment ("110000 - Personal income tax"). */
    @JvmStatic
    fun isTypePaymentIban(typePayment: CharSequence?, benAccount: CharSequence?) =
        typePayment != null && typePayment.toString().replace(" ", "").equals(benAccount?.toString()?.replace(" ", ""), ignoreCase = true)

    /**
     * Declarations (1) and advance payments (4) to a budget account (account type 8x) need the
     * period paid for.
     */
    @JvmStatic
    fun isPeriodMandatory(docType: String?, benAccount: CharSequence?): Boolean =
        (docType == "1" || docType == "4") && isValidIban(benAccount) &&
            benAccount.toString().replace(" ", "")[12] == '8'

    /**
     * Audit acts (2), penal decrees (3), property numbers (5) and collection orders (6) need the
     * document's number and date.
     */
    @JvmStatic
    fun isDocDateNumberMandatory(docType: String?) = docType in setOf("2", "3", "5", "6")

    /** A budget document's number: letters, digits, "/" and "-", up to 17. */
    @JvmStatic
    fun validateDocNumber(input: CharSequence?) = match(input, "^[${CYRILLIC}A-Za-z0-9/\\-]{1,17}$")

    // endregion
}
