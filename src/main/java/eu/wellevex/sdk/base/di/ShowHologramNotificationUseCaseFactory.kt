/*
 * Factory for ShowHologramNotificationUseCase that reaches into the "videoid.session" scope to
 * fetch its IVideoId dependency.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowHologramNotificationUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowHologramNotificationUseCaseFactory :
	Function2< Scope, ParametersHolder, ShowHologramNotificationUseCase > {

	/**
	 * The lookup is by fixed scope id, not the caller's scope, so it fails with Koin's
	 * missing-scope error until that session scope exists.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowHologramNotificationUseCase =
		ShowHologramNotificationUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
