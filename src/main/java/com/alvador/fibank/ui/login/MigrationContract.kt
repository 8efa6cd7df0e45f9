/*
 * Pairs a view interface with a presenter interface, plus an enum naming the two screen kinds the
 * view can be told to show through startViewForType. The view receives results, errors and login
 * requests, while the presenter exposes secretKey and documentID as writable properties and
 * clientIsAlreadyMigrated as read-only with a separate setter method.
 */
package com.alvador.fibank.ui.login

import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.etoken.store.KeyStoreException
import com.alvador.fibank.rest.exception.SpiceException

interface MigrationContract {
    /**
     * enum Screen types for migration.
     */
    enum class ScreenTypes {
        PINT_REGISTRATION_TYPE,
        OTP_ENTER_TYPE
    }

    interface IMigrationView {
        fun startViewForType(type: ScreenTypes?)
        fun onError(errorMessage: String?)
        fun migrationCompleted(pint: String?)
        fun login(demoLogin: Boolean, user: String?, pass: String?)
        fun migrationUncompleted(spiceException: SpiceException?)

        /**
         * Provides the fragment activity.
         *
         * @return Provides the fragment activity.
         */
        fun provideFragmentActivity(): FragmentActivity?
    }

    interface IMigrationPresenter {
        fun initializeKeystore(): Boolean
        /**
         * validatePint is the only presenter call declared to throw KeyStoreException, so Java
         * callers have to catch or declare it.
         */
        @Throws(KeyStoreException::class)
        fun validatePint(pint: String): Boolean
        fun getTransportKey(otp: String)
        fun storeKeys(): Boolean
        fun checkAvailableTokenMigration(userName: String)
        fun activateMigration()
        var secretKey: String?
        val clientIsAlreadyMigrated: Boolean

        fun setClientIsAlreadyMigrated(clientIsAlreadyMigrated: Boolean)
        var documentID: String?

        fun provisionUser()
    }
}
