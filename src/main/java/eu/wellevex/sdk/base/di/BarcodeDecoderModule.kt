/*
 * Registers the barcode decoder and its hint map as singletons, each built by its factory object.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.modules.scan.barcode.IBarcodeDecoder
import org.koin.core.module.Module

internal object BarcodeDecoderModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<IBarcodeDecoder> {
                BarcodeDecoderFactory(this, it)
            }
            // Its binding type is the inferred hint-map type.
            single {
                BarcodeDecoderHints(this, it)
            }
        }
    }
}
