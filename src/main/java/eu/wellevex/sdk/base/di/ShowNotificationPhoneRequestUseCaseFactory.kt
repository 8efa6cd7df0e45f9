/*
 * Koin definition that constructs a ShowNotificationPhoneRequestUseCase using the IVideoId
 * registered in the "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationPhoneRequestUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationPhoneRequestUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationPhoneRequestUseCase> {

	/**
	 * Each call yields a new instance; the lookup throws when no scope with id "videoid.session"
	 * has been created, and holder is ignored.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationPhoneRequestUseCase =
		ShowNotificationPhoneRequestUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
