/*
 * Creates a ShowNotificationListUseCase for Koin with the IVideoId resolved from the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationListUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationListUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationListUseCase> {

	/**
	 * The holder argument is never used; Koin throws if the "videoid.session" scope is absent, so
	 * this is only resolvable during a session.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationListUseCase =
		ShowNotificationListUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
