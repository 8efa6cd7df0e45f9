/*
 * Builds the IEmrtdReader by wrapping the IEmrtdReaderManager held in the Koin scope with id
 * "videoid.session".
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.sdk.domain.module.IEmrtdReader
import eu.wellevex.sdk.modules.emrtd.EmrtdReaderImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MrtdReaderFactory : (Scope, ParametersHolder) -> IEmrtdReader {
    override fun invoke(scope: Scope, params: ParametersHolder): IEmrtdReader {
        // Koin's getScope throws when no scope with that id is open, so this resolves only during
        // that session.
        return EmrtdReaderImp(
            scope.getScope("videoid.session").get<IEmrtdReaderManager>()
        )
    }
}
