/*
 * Koin definition returning a fresh, empty LinkedBlockingDeque of media buffers, unbounded since
 * no capacity is given; the scoped registration makes it one queue per scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.streaming.MediaBuffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaBufferQueueFactory: Function2<Scope, ParametersHolder, BlockingQueue<MediaBuffer>> {
    override fun invoke(scope: Scope, it: ParametersHolder): BlockingQueue<MediaBuffer> {
        return LinkedBlockingDeque<MediaBuffer>()
    }

}
