/*
 * Creates the SMS Retriever client from Play services, bound to the context Koin was started with;
 * it is registered as a single, so one client is reused.
 */
package eu.wellevex.sdk.base.di

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmsRetrieverClientFactory : (Scope, ParametersHolder) -> SmsRetrieverClient {
    override fun invoke(scope: Scope, params: ParametersHolder): SmsRetrieverClient {
        return SmsRetriever.getClient(scope.androidContext())
    }
}
