/*
 * Koin definition building an ErrorContext around the Gson instance registered under the QGson
 * qualifier; VideoIdModuleDefinition registers it as a lazily created single.
 */
package eu.wellevex.sdk.base.di

import com.google.gson.Gson
import eu.wellevex.sdk.base.di.qualifiers.QGson
import eu.wellevex.sdk.videoid.di.ErrorContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorContextFactory : (Scope, ParametersHolder) -> ErrorContext {
  override fun invoke(scope : Scope, params : ParametersHolder) : ErrorContext {
    return ErrorContext(gson = scope.get(clazz = Gson::class,
        qualifier = QGson,
        parameters = null))
  }
}
