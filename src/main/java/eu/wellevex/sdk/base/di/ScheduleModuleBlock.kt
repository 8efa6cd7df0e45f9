package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import org.koin.core.module.Module

// Schedulers
val ScheduleModuleBlock: Module.() -> Unit = {
    single<IScheduleProvider>(definition = ScheduleProviderLambda)
}
