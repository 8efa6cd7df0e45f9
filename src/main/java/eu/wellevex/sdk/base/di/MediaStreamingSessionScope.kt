/*
 * Registers the scoped IStreaming, built once per session scope by MediaStreamingSessionFactory.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.IStreaming
import org.koin.dsl.ScopeDSL

internal object MediaStreamingSessionScope: Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDsl: ScopeDSL) {
        scopeDsl.scoped<IStreaming>(definition = MediaStreamingSessionFactory)
    }

}
