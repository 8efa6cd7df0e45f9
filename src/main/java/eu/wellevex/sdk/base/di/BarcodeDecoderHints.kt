/*
 * Supplies a fixed ZXing hint map that asks for slower, more thorough decoding and ISO-8859-1
 * text; injected parameters are ignored.
 */
package eu.wellevex.sdk.base.di

import com.google.zxing.DecodeHintType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BarcodeDecoderHints : Function2<Scope, ParametersHolder, Map<DecodeHintType, *>> {
    override fun invoke(scope: Scope, it: ParametersHolder): Map<DecodeHintType, *> = mapOf(
        DecodeHintType.TRY_HARDER to true,
        DecodeHintType.CHARACTER_SET to "ISO-8859-1"
    )
}
