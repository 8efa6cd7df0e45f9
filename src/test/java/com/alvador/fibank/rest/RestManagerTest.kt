package com.alvador.fibank.rest

import android.os.Looper
import com.alvador.fibank.bankserver.BankServer
import com.alvador.fibank.data.server.query.TypRatesServ
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.RequestListener
import com.alvador.fibank.rest.request.app.RateRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A request class goes through RestManager, gets the application token and its answer from the
 * stand-in bank server on loopback (fibank.server), and its listener gets the parsed rates.
 */
@RunWith(RobolectricTestRunner::class)
class RestManagerTest {
    private val server = BankServer()

    @Before
    fun start() {
        System.setProperty("fibank.server", server.start())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("fibank.server")
    }

    @Test
    fun sendsARequestAndHandsOnItsParsedAnswer() {
        var rates: Array<TypRatesServ>? = null
        var failure: SpiceException? = null
        RestManager.execute(RateRequest(), object : RequestListener<Array<TypRatesServ>> {
            override fun onRequestSuccess(result: Array<TypRatesServ>) { rates = result }
            override fun onRequestFailure(spiceException: SpiceException) { failure = spiceException }
            override fun dismissLoadingDialog() {}
            override fun isValid() = true
            override fun invalidate() {}
        })

        val deadline = System.currentTimeMillis() + 10_000
        while (rates == null && failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(failure)
        assertTrue(rates!!.isNotEmpty())
        assertEquals(server.bank.rates.first().ccy1, rates!!.first().ccy1)
    }
}
