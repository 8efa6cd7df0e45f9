package eu.wellevex.sdk.base.di

import android.content.Context
import android.nfc.NfcManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider para obtener la instancia de NfcManager del sistema Android.
 */
internal val NfcManagerProvider: (Scope, ParametersHolder) -> NfcManager = { scope, _ ->
    scope.androidContext().getSystemService(Context.NFC_SERVICE) as NfcManager
}
