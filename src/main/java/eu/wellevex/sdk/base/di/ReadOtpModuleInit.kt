/*
 * Registers the OTP reader and its two SMS dependencies as Koin singles.
 */
package eu.wellevex.sdk.base.di

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import eu.wellevex.sdk.domain.module.IReadOtp
import eu.wellevex.sdk.modules_framework.otp.IncomingSmsBroadcastReceiver
import org.koin.core.module.Module

internal object ReadOtpModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declaration order does not matter, because singles are created lazily and IReadOtp's
        // dependencies are only looked up when it is first requested.
        module.single<IReadOtp>(definition = ReadOtpFactory)

        module.single<IncomingSmsBroadcastReceiver>(definition = IncomingSmsReceiverFactory)

        module.single<SmsRetrieverClient>(definition = SmsRetrieverClientFactory)
    }
}
