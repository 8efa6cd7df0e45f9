/*
 * Base class that registers itself with the given manager during construction.
 */
package eu.wellevex.sdk.domain.module.lifecycle

abstract class Lifecycle(
    lifecycleManager: ILifecycleManager
) : ILifecycleListener {
    init {
        lifecycleManager.addListener(this)
    }
}
