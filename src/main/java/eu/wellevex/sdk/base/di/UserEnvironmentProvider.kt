package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.terms.Device
import eu.wellevex.sdk.domain.model.terms.Sdk
import eu.wellevex.sdk.domain.model.terms.User
import eu.wellevex.sdk.domain.model.terms.UserEnvironment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for creating [UserEnvironment] instances.
 * Combines environment metadata: SDK info, device details, and user identity.
 */
internal val UserEnvironmentProvider: (Scope, ParametersHolder) -> UserEnvironment = { scope, _ ->
    UserEnvironment(
        sdk = scope.get<Sdk>(),
        device = scope.get<Device>(),
        user = scope.get<User>()
    )
}
