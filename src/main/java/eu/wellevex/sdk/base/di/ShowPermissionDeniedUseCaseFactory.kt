/*
 * Builds a ShowPermissionDeniedUseCase for Koin from the IVideoId registered in the
 * "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.ShowPermissionDeniedUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowPermissionDeniedUseCaseFactory:
	Function2<Scope, ParametersHolder, ShowPermissionDeniedUseCase> {

	/**
	 * Holder parameters are ignored, and Koin throws if the session scope has not been created at
	 * resolution time.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowPermissionDeniedUseCase =
		ShowPermissionDeniedUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
