package com.alvador.fibank.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checksums the forms rely on: a personal number (EGN) and an IBAN are accepted only with
 * their check digits right.
 */
class ValidationUtilsTest {

    @Test
    fun egnNeedsARealBirthDateAndItsCheckDigit() {
        assertTrue(ValidationUtils.isValidEgn("7523169263"))
        assertFalse(ValidationUtils.isValidEgn("7523169264"))
        assertFalse(ValidationUtils.isValidEgn("7513329263"))
        assertFalse(ValidationUtils.isValidEgn(null))
    }

    @Test
    fun ibanNeedsItsMod97CheckDigits() {
        assertTrue(ValidationUtils.isValidIban("BG80 BNBG 9661 1020 3456 78"))
        assertFalse(ValidationUtils.isValidIban("BG81BNBG96611020345678"))
        assertTrue(ValidationUtils.isPossibleWrongIban("BG81BNBG96611020345678"))
    }
}
