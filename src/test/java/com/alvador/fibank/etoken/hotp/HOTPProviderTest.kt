package com.alvador.fibank.etoken.hotp

import org.junit.Assert.assertEquals
import org.junit.Test

class HOTPProviderTest {
    private val secret = "12345678901234567890".toByteArray()

    @Test
    fun generatesTheRfc4226Codes() {
        val provider = HOTPProvider()
        assertEquals("755224", provider.generateOtp(secret, 0L, null))
        assertEquals("969429", provider.generateOtp(secret, 3L, null))
        assertEquals("520489", provider.generateOtp(secret, 9L, null))
    }

    @Test
    fun validatesWithinTheWindowOnly() {
        val provider = HOTPProvider()
        assertEquals(5L, provider.validate(secret, "338314", 0L, null))
        assertEquals(-1L, provider.validate(secret, "399871", 0L, null))
    }

    @Test
    fun givesASecondSecretItsOwnCodes() {
        val provider = HOTPProvider()
        provider.generateOtp("another secret".toByteArray(), 0L, null)
        assertEquals("755224", provider.generateOtp(secret, 0L, null))
    }
}
