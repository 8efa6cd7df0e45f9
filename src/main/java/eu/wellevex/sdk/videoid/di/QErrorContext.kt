/*
 * Koin qualifier whose value is the fixed string QErrorContext, used to tell bindings of one type
 * apart.
 */
package eu.wellevex.sdk.videoid.di

import org.koin.core.qualifier.Qualifier

object QErrorContext : Qualifier {
    override val value: String
        get() = "QErrorContext"
}
