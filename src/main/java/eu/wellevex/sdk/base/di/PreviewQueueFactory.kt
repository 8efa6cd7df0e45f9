/*
 * Koin definition returning a fresh, empty LinkedBlockingDeque for preview images, unbounded since
 * no capacity is given; registered as scoped, it yields one queue per scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.model.camera.PreviewImage
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreviewQueueFactory: Function2<Scope, ParametersHolder, BlockingQueue<PreviewImage>> {
    override fun invoke(scope: Scope, it: ParametersHolder): BlockingQueue<PreviewImage> {
        return LinkedBlockingDeque<PreviewImage>()
    }

}
