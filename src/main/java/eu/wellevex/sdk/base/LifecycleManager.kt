package eu.wellevex.sdk.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleListener
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

internal class LifecycleManager(lifecycle: Lifecycle) : LifecycleObserver, ILifecycleManager {

    /**
     * Listeners are never removed; each event reaches them in the order they were added. Session
     * components add themselves from background threads while events are dispatched on the main one.
     */
    private val lifecycleListener = CopyOnWriteArrayList<ILifecycleListener>()

    init {
        // Registers in the constructor, so events arrive as soon as this object exists.
        lifecycle.addObserver(this)
    }

    override fun addListener(listener: ILifecycleListener) {
        lifecycleListener.add(listener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleListener.forEach { it.onDestroy() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycleListener.forEach { it.onPause() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Throws(IOException::class)
    fun onResume() {
        lifecycleListener.forEach { it.onResume() }
    }
}
