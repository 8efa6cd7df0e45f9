package eu.wellevex.sdk.base.scheduler

import io.reactivex.Scheduler

/**
 * The schedulers the view models subscribe and observe on.
 */
interface IScheduleProvider {
    fun io(): Scheduler
    fun ui(): Scheduler
}
