/*
 * Builds a ShowNotificationModalUseCase for Koin from the IVideoId held by the "videoid.session"
 * scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationModalUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationModalUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationModalUseCase> {

	/**
	 * Holder parameters are not consulted; Koin's getScope raises an error if the session scope is
	 * missing, so call only during a session.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationModalUseCase =
		ShowNotificationModalUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
