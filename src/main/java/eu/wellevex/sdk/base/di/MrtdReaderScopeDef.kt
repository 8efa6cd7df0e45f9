/*
 * Declares IEmrtdReader as scoped, so each open scope of this kind builds it once through
 * MrtdReaderFactory.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IEmrtdReader
import org.koin.dsl.ScopeDSL

internal object MrtdReaderScopeDef : (ScopeDSL) -> Unit {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<IEmrtdReader>(definition = MrtdReaderFactory)
    }
}
