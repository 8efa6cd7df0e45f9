/*
 * Builds the control communication object from three dependencies, all resolved in the scope whose
 * id is videoid.session.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.communication.IVideoIdControlCommunication
import eu.wellevex.sdk.videoid.control.communication.VideoIdControlCommunicationImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoIdControlCommunicationFactory :
    Function2<Scope, ParametersHolder, IVideoIdControlCommunication> {
    override fun invoke(scope: Scope, it: ParametersHolder): IVideoIdControlCommunication = VideoIdControlCommunicationImp(
        scope.getScope("videoid.session").get(),
        scope.getScope("videoid.session").get(),
        scope.getScope("videoid.session").get()
    )
}
