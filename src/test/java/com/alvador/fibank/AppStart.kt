package com.alvador.fibank

import android.Manifest
import com.alvador.fibank.bankserver.Bank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the stand-in bank server on loopback, the app's launcher started as the
 * system starts it, and a picture of each screen in target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val driver = AppDriver().startServer()

    @After
    fun stop() = driver.stop()

    @Test
    fun start() {
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
        driver.launch()
        driver.snap("start")
        assertEquals("OnBoardingActivity", driver.current.javaClass.simpleName)
        driver.login(Bank.DEMO_USER)
        driver.snap("home")
        assertEquals("MainActivityNewDesign", driver.current.javaClass.simpleName)
    }
}
