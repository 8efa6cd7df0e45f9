/*
 * Builds the Retrofit implementation of IEidApi. The HTTP client, the converter factory and the
 * call adapter factory are taken from the calling scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.sdk.modules.api.IEidApi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

object EidApiProvider : Function2<Scope, ParametersHolder, IEidApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IEidApi {
        // This needs a scope with the id videoid.session that can resolve QEndPoint. The function
        // is called here, so the base URL is fixed when the API is built.
        val endPoint = scope.getScope("videoid.session").get<Function0<String>>(QEndPoint)()
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .client(scope.get<OkHttpClient>())
            .addConverterFactory(scope.get<Converter.Factory>())
            .addCallAdapterFactory(scope.get<CallAdapter.Factory>())
            .build()
            .create(IEidApi::class.java)
    }
}
