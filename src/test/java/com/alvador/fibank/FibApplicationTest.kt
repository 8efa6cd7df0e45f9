package com.alvador.fibank

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The manifest's application starts as the app does: its context, the eToken container, the
 * beans, and the identity SDK's Koin modules.
 */
@RunWith(RobolectricTestRunner::class)
class FibApplicationTest {

    @Test
    fun startsTheApp() {
        val app = ApplicationProvider.getApplicationContext<FibApplication>()
        assertSame(app, FibApplication.getAppContext())
        assertNotNull(app.diContainer.tokenService)
        assertFalse(ConfigBeans.getInstance().sessionManager.isLoggedIn)
        assertNotNull(GlobalContext.getOrNull())
    }
}
