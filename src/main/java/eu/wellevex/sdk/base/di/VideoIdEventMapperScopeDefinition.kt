/*
 * Scope block that registers VideoIdEventMapper once per scope.
 */
package eu.wellevex.sdk.base.di

import org.koin.dsl.ScopeDSL

internal val VideoIdEventMapperScopeDefinition: ScopeDSL.() -> Unit = {
    scoped { VideoIdEventMapperDefinition(this, it) }
}
