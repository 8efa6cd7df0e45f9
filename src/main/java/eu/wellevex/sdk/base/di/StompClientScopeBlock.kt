/*
 * Registers one STOMP client per scope, built by StompClientLambda with this scope and its
 * parameters.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.stomp.StompClient
import org.koin.dsl.ScopeDSL

val StompClientScopeBlock: ScopeDSL.() -> Unit = {
    scoped<StompClient> {
        StompClientLambda.invoke(this, it)
    }
}
