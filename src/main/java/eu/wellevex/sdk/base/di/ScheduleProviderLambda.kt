/*
 * Koin definition that builds a new ScheduleProviderImp and ignores any parameters;
 * ScheduleModuleBlock registers it as a singleton.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.base.scheduler.ScheduleProviderImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ScheduleProviderLambda: Scope.(ParametersHolder) -> IScheduleProvider = { ScheduleProviderImp() }
