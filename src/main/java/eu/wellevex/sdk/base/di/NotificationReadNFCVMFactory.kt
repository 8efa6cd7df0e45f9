/*
 * Koin definition that builds a NotificationReadNFCVM from EmrtdStageUseCase, EmrtdErrorUseCase
 * and an IScheduleProvider, all resolved from the scope it is given, with caller parameters
 * ignored.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.base.ui.notification.nfc.NotificationReadNFCVM
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdErrorUseCase
import eu.wellevex.sdk.domain.interactor.emrtd.EmrtdStageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationReadNFCVMFactory : (Scope, ParametersHolder) -> NotificationReadNFCVM {
  override fun invoke(scope : Scope, params : ParametersHolder) : NotificationReadNFCVM {
    // Dependencies are fetched in argument order with no qualifier or parameters; a missing
    // unqualified definition of any one of them makes construction fail before the view model
    // exists.
    return NotificationReadNFCVM(emrtdStageUseCase = scope.get(clazz = EmrtdStageUseCase::class,
        qualifier = null,
        parameters = null),
        emrtdErrorUseCase = scope.get(clazz = EmrtdErrorUseCase::class,
            qualifier = null,
            parameters = null),
        scheduleProvider = scope.get(clazz = IScheduleProvider::class,
            qualifier = null,
            parameters = null))
  }
}
