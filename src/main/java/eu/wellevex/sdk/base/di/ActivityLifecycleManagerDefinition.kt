/*
 * Builds a lifecycle manager for Koin from the Lifecycle supplied at resolution time. It wraps
 * that Lifecycle in the SDK's LifecycleManager.
 */
package eu.wellevex.sdk.base.di

import androidx.lifecycle.Lifecycle
import eu.wellevex.sdk.base.LifecycleManager
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Scoped definition built from the Lifecycle passed as first parameter.
internal object ActivityLifecycleManagerDefinition : (Scope, ParametersHolder) -> ILifecycleManager {
  override fun invoke(scope: Scope, params: ParametersHolder): ILifecycleManager {
    val lifecycle: Lifecycle = params.elementAt(0, Lifecycle::class)
    // Each invocation creates a new LifecycleManager around the given lifecycle.
    return LifecycleManager(lifecycle)
  }
}
