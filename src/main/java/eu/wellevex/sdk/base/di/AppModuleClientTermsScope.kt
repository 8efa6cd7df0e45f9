package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.terms.ClientTerms
import org.koin.dsl.ScopeDSL

/**
 * A scoped definition for [ClientTerms], tied to the lifecycle of a
 * specific [org.koin.core.scope.Scope]. Internal to the SDK's DI graph.
 */
internal val AppModuleClientTermsScope: ScopeDSL.() -> Unit = {
    scoped<ClientTerms> { AppModuleClientTermsFactory(this, it) }
}
