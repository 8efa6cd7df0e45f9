/*
 * Provides the error report SDK as a Koin factory, taking its API dependency from the session
 * scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IErrorReportSdk
import eu.wellevex.sdk.modules.api.IEidApi
import eu.wellevex.sdk.modules.errorreport.ErrorReportSdkImp
import org.koin.core.module.Module
import org.koin.core.scope.Scope

internal object ErrorReportModule : (Module) -> Unit {

  override fun invoke(module: Module) {
    module.apply {
      // A new instance is built on every request.
      factory<IErrorReportSdk> { ErrorReportSdkImp(getEidApi(), get()) }
    }
  }

  /**
   * getScope throws if no scope with id "videoid.session" is open, so a session must have started
   * first.
   */
  private fun Scope.getEidApi(): IEidApi {
    return getScope("videoid.session").get()
  }
}
