/*
 * Gives Retrofit an RxJava 2 call adapter factory, so API methods can return RxJava types; it
 * ignores the scope and the parameters.
 */
package eu.wellevex.sdk.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object CallAdapterFactoryProvider : Function2<Scope, ParametersHolder, CallAdapter.Factory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CallAdapter.Factory {
        return RxJava2CallAdapterFactory.create()
    }
}
