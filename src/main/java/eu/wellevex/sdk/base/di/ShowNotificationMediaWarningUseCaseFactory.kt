/*
 * Factory giving Koin a ShowNotificationMediaWarningUseCase backed by the IVideoId found in the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationMediaWarningUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationMediaWarningUseCaseFactory :
	Function2< Scope, ParametersHolder, ShowNotificationMediaWarningUseCase > {

	/**
	 * Looks up the session scope by its fixed id rather than using the passed scope, so resolving
	 * before that scope exists throws; holder is unused.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationMediaWarningUseCase =
		ShowNotificationMediaWarningUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
