/*
 * Builds the OTP reader, ReadOtpImp, from the Android context plus the SMS receiver, SMS mapper
 * and retriever client held in Koin.
 */
package eu.wellevex.sdk.base.di

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import eu.wellevex.sdk.domain.module.IReadOtp
import eu.wellevex.sdk.modules_framework.otp.IncomingSmsBroadcastReceiver
import eu.wellevex.sdk.modules_framework.otp.ReadOtpImp
import eu.wellevex.sdk.modules_framework.otp.model.mapper.SmsMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadOtpFactory : (Scope, ParametersHolder) -> IReadOtp {
    override fun invoke(scope: Scope, params: ParametersHolder): IReadOtp {
        // androidContext() works only if Koin was started with an Android context. The receiver
        // and retriever client are singles from ReadOtpModuleInit, so every reader shares them,
        // and SmsMapper needs its own Koin definition or resolution throws.
        return ReadOtpImp(
            scope.androidContext(),
            scope.get<IncomingSmsBroadcastReceiver>(),
            scope.get<SmsMapper>(),
            scope.get<SmsRetrieverClient>()
        )
    }
}
