/*
 * Adds video-id bindings to a Koin module: a scope named videoid.session, filled by
 * VideoIdScopeDefinition, and a lazily built ErrorContext single under QErrorContext.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.di.QErrorContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Dependencies to provide for video dependency injection.
 */
internal object VideoIdModuleDefinition : (Module) -> Unit {
  override fun invoke(module : Module) {
    module.scope(qualifier = named("videoid.session"), scopeSet = VideoIdScopeDefinition)
    module.single(qualifier = QErrorContext,
        createdAtStart = false,
        definition = ErrorContextFactory)
  }
}
