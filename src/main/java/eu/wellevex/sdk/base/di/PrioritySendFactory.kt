/*
 * Assembles PrioritySendImp from a priority queue, the session's IVideoIdSend, an ExecutorService
 * and one further dependency, all resolved through Koin.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import eu.wellevex.sdk.videoid.priority_send.IPrioritySend
import eu.wellevex.sdk.videoid.priority_send.PrioritySendImp
import eu.wellevex.sdk.videoid.priority_send.model.ElementBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue

internal object PrioritySendFactory : (Scope, ParametersHolder) -> IPrioritySend<ElementBase<*>> {
    override fun invoke(scope: Scope, params: ParametersHolder): IPrioritySend<ElementBase<*>> {
        // The queue comes from a factory definition, so each sender built here owns its own queue.
        // IVideoIdSend is looked up in the "videoid.session" scope, which must be open. The last
        // argument is resolved by the type Any.
        return PrioritySendImp(
            scope.get<PriorityBlockingQueue<ElementBase<*>>>(),
            scope.getScope("videoid.session").get<IVideoIdSend>(),
            scope.get<ExecutorService>(),
            scope.get<Any>()
        )
    }
}
