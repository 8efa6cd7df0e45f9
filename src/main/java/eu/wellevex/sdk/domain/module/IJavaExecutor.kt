/*
 * Runs a task once, optionally after a delay, or repeatedly at an interval in the given time unit;
 * each call returns a Future for that task.
 */
package eu.wellevex.sdk.domain.module

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

interface IJavaExecutor {
    fun queue(task: () -> Unit): Future<*>
    fun queue(wait: Long, time: TimeUnit, task: () -> Unit): Future<*>
    fun scheduler(interval: Long, time: TimeUnit, task: () -> Unit): Future<*>
    fun scheduler(wait: Long, interval: Long, time: TimeUnit, task: () -> Unit): Future<*>
}
