/*
 * Builds the barcode decoder for Koin, resolving all four constructor arguments from the calling
 * scope; the last one is looked up under the QPictureImageToBinaryBitmap qualifier.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.base.di.qualifiers.QPictureImageToBinaryBitmap
import eu.wellevex.sdk.modules.scan.barcode.BarcodeDecoderImp
import eu.wellevex.sdk.modules.scan.barcode.IBarcodeDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BarcodeDecoderFactory : Function2<Scope, ParametersHolder, IBarcodeDecoder> {
    /**
     * The parameters holder is ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): IBarcodeDecoder = BarcodeDecoderImp(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(QPictureImageToBinaryBitmap)
    )
}
