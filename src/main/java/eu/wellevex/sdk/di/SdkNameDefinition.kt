/*
 * Supplies the constant string "sdk" as a Koin definition.
 */
package eu.wellevex.sdk.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal val SdkNameDefinition: Scope.(ParametersHolder) -> String = { "sdk" }
