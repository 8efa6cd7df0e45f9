/*
 * Koin definition that supplies a plain Gson with default settings.
 */
package eu.wellevex.sdk.base.di

import com.google.gson.Gson
import org.koin.core.definition.Definition

internal val GsonDefinition: Definition<Gson> = { _ ->
    Gson()
}
