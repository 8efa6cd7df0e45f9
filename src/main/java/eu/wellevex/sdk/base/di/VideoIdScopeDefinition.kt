/*
 * Registers VideoIdImpFactory in the session scope, giving one IVideoId per scope instance.
 */
package eu.wellevex.sdk.base.di

import org.koin.dsl.ScopeDSL

internal object VideoIdScopeDefinition : (ScopeDSL) -> Unit {
  override fun invoke(scope : ScopeDSL) {
    scope.scoped(definition = VideoIdImpFactory)
  }
}
