/*
 * Creates a ShowNotificationTextUseCase for Koin with its IVideoId fetched from the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationTextUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationTextUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationTextUseCase> {

	/**
	 * The passed holder is unused; if that session scope does not exist yet, Koin's getScope
	 * throws rather than resolving the use case.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationTextUseCase =
		ShowNotificationTextUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
