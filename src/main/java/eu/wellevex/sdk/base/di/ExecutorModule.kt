/*
 * Supplies shared thread pools as Koin singletons and wraps them in the SDK's Java executor.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IJavaExecutor
import eu.wellevex.sdk.modules.JavaExecutorImp
import org.koin.core.module.Module
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Dependency module that provides the executors
 */
internal object ExecutorModule : (Module) -> Unit {

  override fun invoke(module: Module) {
    module.apply {
      // At most two tasks run at once; further submissions wait in an unbounded queue.
      single<ExecutorService> { Executors.newFixedThreadPool(2) }
      // Keeps three core threads for delayed or periodic work.
      single<ScheduledExecutorService> { Executors.newScheduledThreadPool(3) }
      // Each get() resolves by parameter type, so it receives the single pool instances declared
      // above.
      single<IJavaExecutor> { JavaExecutorImp(get(), get()) }
    }
  }
}
