/*
 * Creates a HideNotificationMediaUseCase for Koin, wiring in the IVideoId that lives in the scope
 * with id "videoid.session" rather than in the calling scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationMediaUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HideNotificationMediaUseCaseFactory :
	Function2<Scope, ParametersHolder, HideNotificationMediaUseCase> {

	/**
	 * Parameters in holder are ignored, and Koin's getScope throws if no scope with that id has
	 * been created yet, so this must run during a session.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): HideNotificationMediaUseCase =
		HideNotificationMediaUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
