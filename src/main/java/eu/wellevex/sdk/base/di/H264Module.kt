/*
 * Registers the H.264 encoder singleton together with a single X264Encoder instance.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.IH264Encoder
import eu.wellevex.sdk.h264encoder.X264Encoder
import eu.wellevex.sdk.modules_framework.video.H264EncoderImp
import org.koin.core.module.Module

internal object H264Module : (Module) -> Unit {

  override fun invoke(module: Module) {
    module.apply {
      // Koin resolves get() only on first request, so declaration order here is irrelevant.
      single<IH264Encoder> { H264EncoderImp(get()) }
      single { X264Encoder() }
    }
  }
}
