/*
 * Registers the per-session objects of a scope: a lifecycle manager, an eMRTD reader manager, and
 * functions that hold the session's values. Koin builds each scoped value once for each scope
 * instance, the first time it is resolved, using the parameters passed at that moment. Later
 * lookups get the same instance, and any parameters they pass are ignored.
 */
package eu.wellevex.sdk.base.di

import android.content.Context
import org.koin.dsl.ScopeDSL

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.sdk.base.di.qualifiers.QAuthorization
import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.sdk.base.di.qualifiers.QIdDocument
import eu.wellevex.sdk.base.di.qualifiers.QIdDocuments
import eu.wellevex.sdk.base.di.qualifiers.QLanguage
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.videoid.di.QOtpMsg

object VideoIdSessionScopeBlock : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        scope.apply {
            scoped<ILifecycleManager> {
                LifecycleManager()
            }
            // Koin resolves the four dependencies when this manager is first requested. If any of
            // them is not registered, that lookup fails.
            scoped<IEmrtdReaderManager> {
                EmrtdReaderManager(
                    get<Context>(),
                    get<IRepository>(),
                    get<CryptoUtils>(),
                    get<EmrtdModuleSettings>()
                )
            }
            // The destructuring reads the first parameter. Resolving this without a String
            // parameter fails, and the value is kept inside the returned function.
            scoped<Function0<String>>(QLanguage) { (language: String) ->
                { language }
            }
            scoped<Function0<String>>(QAuthorization) { (authorization: String) ->
                { authorization }
            }
            scoped<Function0<String>>(QEndPoint) { (endPoint: String) ->
                { endPoint }
            }
            scoped<Function0<String>>(QVideoIdService) { (videoIdService: String) ->
                { videoIdService }
            }
            // This follows the same pattern, but the first parameter must be an Int.
            scoped<Function0<Int>>(QIdDocument) { (idDocument: Int) ->
                { idDocument }
            }
            scoped<Function0<IntArray>>(QIdDocuments, IdsDocumentsProvider)
            // This is registered as Unit, so resolving it only runs the provider, which sets the
            // regex.
            scoped<Unit>(QOtpMsg, OtpMsgRegexProvider)
        }
    }
}
