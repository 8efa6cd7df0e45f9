package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QIdDocument
import eu.wellevex.sdk.base.di.qualifiers.QIdDocuments
import eu.wellevex.sdk.base.di.qualifiers.QLanguage
import eu.wellevex.sdk.discriminator.checkRequirementsResult
import eu.wellevex.sdk.domain.model.terms.ClientTerms
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The client terms sent when the session starts: the session's language and documents, this
 * device and SDK, their capabilities and the last requirements check. Only the document activities
 * give documents; for the other sessions both stay null.
 */
internal val AppModuleClientTermsFactory: Scope.(ParametersHolder) -> ClientTerms = {
    ClientTerms(
        language = get<() -> String>(QLanguage)(),
        idType = runCatching { get<() -> Int?>(QIdDocument)() }.getOrNull(),
        allowedIdTypes = runCatching { get<() -> IntArray>(QIdDocuments)() }.getOrNull(),
        userEnvironment = get(),
        capabilities = get(),
        requirementsChecks = checkRequirementsResult
    )
}
