package eu.wellevex.sdk.base.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val stompModule = module {
    scope(named("videoid.session")) {
    }
    // factory builds a fresh empty list on every request, while single below is shared.
    factory { emptyList<Any>() }
    scope(named("videoid.session")) {
    }
    single<Any> { Object() }
}
