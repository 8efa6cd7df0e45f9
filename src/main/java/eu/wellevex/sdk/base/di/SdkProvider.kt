package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QSdkName
import eu.wellevex.sdk.domain.model.terms.Sdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [Sdk] instances.
 * Retrieves SDK metadata including OS type, SDK name, and version.
 */
internal val SdkProvider: (Scope, ParametersHolder) -> Sdk = { scope, _ ->
    Sdk(
        platform = "Android",
        name = scope.get<String>(QSdkName),
        version = "1.0.25",
    )
}
