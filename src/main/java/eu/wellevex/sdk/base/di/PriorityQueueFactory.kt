/*
 * Supplies an empty PriorityBlockingQueue of ElementBase items; PrioritySendModuleInit registers
 * it as a factory, so every request gets a separate queue.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.PriorityBlockingQueue

internal object PriorityQueueFactory : (Scope, ParametersHolder) -> PriorityBlockingQueue<ElementBase<*>> {
    override fun invoke(scope: Scope, params: ParametersHolder): PriorityBlockingQueue<ElementBase<*>> {
        // Without a comparator the queue uses natural ordering, so inserted elements must be
        // Comparable or insertion throws.
        return PriorityBlockingQueue()
    }
}
