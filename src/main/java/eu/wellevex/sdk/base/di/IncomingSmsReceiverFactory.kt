/*
 * Koin definition that ignores its scope and parameters and builds a new
 * IncomingSmsBroadcastReceiver; ReadOtpModuleInit registers it as a single, so one receiver is
 * shared.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules_framework.otp.IncomingSmsBroadcastReceiver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IncomingSmsReceiverFactory : (Scope, ParametersHolder) -> IncomingSmsBroadcastReceiver {
    override fun invoke(scope: Scope, params: ParametersHolder): IncomingSmsBroadcastReceiver {
        return IncomingSmsBroadcastReceiver()
    }
}
