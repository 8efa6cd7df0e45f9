/*
 * Registers listeners that receive the callbacks declared by ILifecycleListener.
 */
package eu.wellevex.sdk.domain.module.lifecycle

interface ILifecycleManager {
    fun addListener(listener: ILifecycleListener)
}
