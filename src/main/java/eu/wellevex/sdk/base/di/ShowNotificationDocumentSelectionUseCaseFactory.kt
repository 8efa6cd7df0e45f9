/*
 * Koin definition producing a ShowNotificationDocumentSelectionUseCase from the IVideoId bound in
 * the "videoid.session" scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.ShowNotificationDocumentSelectionUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowNotificationDocumentSelectionUseCaseFactory :
	Function2<Scope, ParametersHolder, ShowNotificationDocumentSelectionUseCase> {

	/**
	 * Resolution is pinned to that scope id, so it works only while the session scope is created;
	 * holder parameters play no part in the result.
	 */
	override fun invoke(
		scope: Scope,
		holder: ParametersHolder,
	): ShowNotificationDocumentSelectionUseCase =
		ShowNotificationDocumentSelectionUseCase(
			scope.getScope("videoid.session").get<IVideoId>(),
		)
}
