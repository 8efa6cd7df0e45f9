package com.alvador.fibank.ui.pmt

import com.alvador.fibank.AppDriver
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment jobs (jobs.md D.42-54), run from the app's launcher against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    /** 42: a transfer to the customer's own account, from Home's "New payment" to the signed payment. */
    @Test
    fun transfer() {
        driver.login(Bank.DEMO_USER)
        driver.click("btn_new_payment")
        driver.settle { "NewPaymentStep1TabFragment" in driver.fragments() }
        println(driver.fragments())
        driver.dump()
        println(driver.server.log.takeLast(10))
    }
}
