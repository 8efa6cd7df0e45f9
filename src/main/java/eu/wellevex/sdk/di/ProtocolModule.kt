/*
 * Declares the protocol definitions: per-session definitions under the videoid.session scope
 * qualifier, and app-level singletons for ProtocolCapabilities and the SDK name.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.base.di.qualifiers.QSdkName
import eu.wellevex.sdk.domain.model.terms.capabilities.ProtocolCapabilities
import org.koin.core.qualifier.named
import org.koin.dsl.module

@Suppress("FunctionName")
internal val protocolModule = module {
    // Both blocks add definitions to the same videoid.session scope qualifier.
    scope(named("videoid.session")) { protocolSessionSetup() }
    scope(named("videoid.session")) { ProtocolSessionScope(this) }

    // Each single is created on first request and then reused within this Koin instance.
    single<ProtocolCapabilities> { ProtocolCapabilitiesDefinition(this, it) }
    single(QSdkName) { SdkNameDefinition(this, it) }
}
