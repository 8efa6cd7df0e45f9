/*
 * Adapts IJavaExecutor to two injected Java executors: immediate tasks go to the plain
 * ExecutorService, delayed and repeating ones to the ScheduledExecutorService. Each call returns a
 * Future the caller can cancel.
 */
package eu.wellevex.sdk.modules

import eu.wellevex.sdk.domain.module.IJavaExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class JavaExecutorImp(
    private val executorService: ExecutorService,
    private val scheduledExecutorService: ScheduledExecutorService
) : IJavaExecutor {

    override fun queue(task: () -> Unit): Future<*> =
        executorService.submit(Runnable { task() })

    override fun queue(wait: Long, time: TimeUnit, task: () -> Unit): Future<*> =
        scheduledExecutorService.schedule(Runnable { task() }, wait, time)

    /**
     * The first run starts at once; a run that overruns the interval delays the next one rather
     * than overlapping it, and a thrown exception stops all later runs.
     */
    override fun scheduler(interval: Long, time: TimeUnit, task: () -> Unit): Future<*> =
        scheduledExecutorService.scheduleAtFixedRate({ task() }, 0, interval, time)

    override fun scheduler(
        wait: Long,
        interval: Long,
        time: TimeUnit,
        task: () -> Unit
    ): Future<*> =
        scheduledExecutorService.scheduleAtFixedRate({ task() }, wait, interval, time)
}
