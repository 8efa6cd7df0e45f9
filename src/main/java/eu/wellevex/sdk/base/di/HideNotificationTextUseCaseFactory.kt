/*
 * Koin definition that builds a HideNotificationTextUseCase around the IVideoId registered in the
 * "videoid.session" scope, whatever scope the request comes from.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.interactor.videoid.notification_new.HideNotificationTextUseCase
import eu.wellevex.sdk.domain.module.videoid.IVideoId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HideNotificationTextUseCaseFactory :
    Function2<Scope, ParametersHolder, HideNotificationTextUseCase> {

    /**
     * Each call constructs a fresh use case; the holder argument is unused, and resolution fails
     * with Koin's scope error if "videoid.session" is not open.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): HideNotificationTextUseCase =
        HideNotificationTextUseCase(
            scope.getScope("videoid.session").get<IVideoId>(),
        )
}
