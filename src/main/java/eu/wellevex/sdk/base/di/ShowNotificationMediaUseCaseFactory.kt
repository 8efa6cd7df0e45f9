/*
 * Supplies a ShowNotificationMediaUseCase to Koin, taking its IVideoId from the scope whose id is
 * "videoid.session".
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationMediaUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationMediaUseCase> {

	/**
	 * A new use case is built on each call; getScope fails when that scope has not been created,
	 * and holder values are ignored.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationMediaUseCase =
		ShowNotificationMediaUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
