/*
 * Supplies Koin with a ShowNotificationWellDoneUseCase wired to the IVideoId inside the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationWellDoneUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationWellDoneUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationWellDoneUseCase> {

	/**
	 * Resolution goes through the fixed session scope id, so it fails until that scope is created;
	 * nothing from holder is read.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationWellDoneUseCase =
		ShowNotificationWellDoneUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
