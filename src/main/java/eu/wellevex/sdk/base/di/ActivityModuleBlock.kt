package eu.wellevex.sdk.base.di

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.sdk.base.di.qualifiers.QAuthorization
import eu.wellevex.sdk.base.di.qualifiers.QDebugAdHocStreaming
import eu.wellevex.sdk.base.di.qualifiers.QEndPoint
import eu.wellevex.sdk.base.di.qualifiers.QIdDocument
import eu.wellevex.sdk.base.di.qualifiers.QIdDocuments
import eu.wellevex.sdk.base.di.qualifiers.QLanguage
import eu.wellevex.sdk.base.di.qualifiers.QVideoIdService
import eu.wellevex.sdk.domain.module.lifecycle.ILifecycleManager
import eu.wellevex.sdk.videoid.di.QOtpMsg
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ActivityModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.apply {
            // The scope name must match the one EidApiProvider looks up with getScope.
            scope(named("videoid.session")) {
                // Each value is built from the parameters the activity gives when it first
                // resolves it, and kept until the session closes.
                scoped<ILifecycleManager>(definition = ActivityLifecycleManagerDefinition)
                scoped<IEmrtdReaderManager>(definition = EmrtdReaderManagerDefinition)
                scoped(QEndPoint, definition = EndPointDefinition)
                scoped(QAuthorization, definition = AuthorizationDefinition)
                scoped(QLanguage, definition = LanguageDefinition)
                scoped(QVideoIdService, definition = VideoIdServiceDefinition)
                scoped(QIdDocument, definition = IdDocumentDefinition)
                scoped(QIdDocuments, definition = IdsDocumentsProvider)
                // Bound as Unit: the provider runs only to set the OTP message regex.
                scoped(QOtpMsg, definition = OtpMsgRegexProvider)
            }
            factory<Unit>(QDebugAdHocStreaming, ListenersRegistration)
        }
    }
}
