/*
 * Registers one sender per scope, built by VideoIdSendLambda with this scope and its parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.videoid.IVideoIdSend
import org.koin.dsl.ScopeDSL

val VideoIdSendScopeBlock: ScopeDSL.() -> Unit = {
    scoped<IVideoIdSend> {
        VideoIdSendLambda.invoke(this, it)
    }
}
