/*
 * Koin definition that builds a NotificationOtpCaptchaVM from the GetOtpUseCase and
 * IScheduleProvider found in the resolving scope, ignoring any caller parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.base.ui.notification.otp.NotificationOtpCaptchaVM
import eu.wellevex.sdk.domain.interactor.otp.GetOtpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationOtpCaptchaVMFactory : (Scope, ParametersHolder) -> NotificationOtpCaptchaVM {
  override fun invoke(scope : Scope, params : ParametersHolder) : NotificationOtpCaptchaVM {
    // Both lookups pass no qualifier, so each needs an unqualified definition of that type;
    // otherwise Koin fails the lookup and no view model is built.
    return NotificationOtpCaptchaVM(getOtpUseCase = scope.get(clazz = GetOtpUseCase::class,
        qualifier = null,
        parameters = null),
        schedulers = scope.get(clazz = IScheduleProvider::class,
            qualifier = null,
            parameters = null))
  }
}
