/*
 * Builds a ShowNotificationDescriptionUseCase for Koin, handing it the IVideoId taken from the
 * scope named "videoid.session".
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationDescriptionUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationDescriptionUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationDescriptionUseCase> {

	/**
	 * Ignores holder and returns a new instance per call; if the session scope was never created,
	 * Koin's getScope throws instead of returning.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationDescriptionUseCase =
		ShowNotificationDescriptionUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
