/*
 * A Koin definition function that builds an IcaoRadioMapper wherever a definition lambda is
 * expected.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.repository.model.mapper.IcaoRadioMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IcaoRadioMapperDefinition : (Scope, ParametersHolder) -> IcaoRadioMapper {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IcaoRadioMapper {
    // Scope and parameters go unused; each call returns a new mapper.
    return IcaoRadioMapper()
  }
}
