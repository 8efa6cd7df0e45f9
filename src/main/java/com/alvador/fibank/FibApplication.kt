package com.alvador.fibank

import android.app.Application
import android.content.Context
import com.alvador.fibank.config.Global
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.di.DiContainer
import com.google.firebase.FirebaseApp
import eu.wellevex.sdk.ExtraModulesProvider
import org.koin.core.context.stopKoin

/**
 * The app's Application: keeps the app context, the eToken container and the ConfigBeans, and
 * starts the card wallet, the identity SDK's Koin modules and the push services.
 */
class FibApplication : Application() {

    lateinit var diContainer: DiContainer
        private set

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        FibPrefsManager.setDefaults(this)
        diContainer = DiContainer(this)
        // HMS push starts itself; Firebase needs the app initialized, since no provider does it here;
        // the wallet's start logs through Crashlytics.
        if (!Global.isHmsService()) {
            FirebaseApp.initializeApp(this)
        }
        ConfigBeans.init(this)
        ConfigBeans.getInstance().digitalCardsWallet.initializeWithApp(this)
        // The app runs no Koin of its own, so the SDK starts its own context.
        ExtraModulesProvider.loadEidKoinModules(this)
    }

    /**
     * Called only where the process is emulated (a device never calls it): the next application
     * object starts Koin again.
     */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
