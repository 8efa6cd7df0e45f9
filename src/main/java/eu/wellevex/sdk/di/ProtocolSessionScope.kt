/*
 * Registers one AdhocProtocolManager per videoid.session scope instance, built from the caller's
 * parameters.
 */
package eu.wellevex.sdk.di

import eu.wellevex.sdk.videoid.AdhocProtocolManager
import org.koin.dsl.ScopeDSL

@Suppress("FunctionName")
internal val ProtocolSessionScope: ScopeDSL.() -> Unit = {
    scoped<AdhocProtocolManager> { AdhocProtocolManagerDefinition(this, it) }
}
