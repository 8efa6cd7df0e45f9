package eu.wellevex.sdk.base.di

import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

internal val stompModuleDefinition: ModuleDeclaration = {
    scope(named("videoid.session"), StompClientScopeBlock)
    // factory builds fresh headers on every request, while single below is shared.
    factory(definition = StompHeadersLambda)
    scope(named("videoid.session"), VideoIdSendScopeBlock)
    single<Any>(definition = StompPlaceholderLambda)
}
