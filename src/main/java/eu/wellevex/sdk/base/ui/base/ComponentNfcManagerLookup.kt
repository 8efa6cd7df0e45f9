/*
 * Each call resolves an NfcManager from the Koin default scope of the given component. The stored
 * qualifier and parameter supplier are passed through unchanged.
 */
package eu.wellevex.sdk.base.ui.base

import android.content.ComponentCallbacks
import android.nfc.NfcManager
import org.koin.android.ext.android.getDefaultScope

class ComponentNfcManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        // A null qualifier selects the unqualified definition, and a null supplier means no
        // parameters are passed.
        return callbacks.getDefaultScope().get<Any>(NfcManager::class, qualifier, parameters)
    }
}
