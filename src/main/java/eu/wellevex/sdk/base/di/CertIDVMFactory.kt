/*
 * Koin definition that builds a new CertIDVM with no injected dependencies, ignoring both the
 * scope and the parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.certid.CertIDVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CertIDVMFactory : (Scope, ParametersHolder) -> CertIDVM {
  override fun invoke(scope : Scope, params : ParametersHolder) : CertIDVM {
    return CertIDVM()
  }
}
