/*
 * Supplies Koin with a HideNotificationWellDoneUseCase whose only dependency, an IVideoId, is
 * looked up in the "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationWellDoneUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HideNotificationWellDoneUseCaseFactory :
	Function2<Scope, ParametersHolder, HideNotificationWellDoneUseCase> {

	/**
	 * Passed parameters are not read; getScope throws when the session scope id is unknown, so
	 * callers need that scope created before resolving.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): HideNotificationWellDoneUseCase =
		HideNotificationWellDoneUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
