package eu.wellevex.sdk.base.di

import org.koin.core.module.Module

/**
 * Dependencies to provide for viewModels injection.
 */
internal object ViewModelModuleDefinition : Module.() -> Unit {
  override fun invoke(module : Module) {
    module.apply {
      // factory, not single, so every injection creates a separate view model instance.
      factory(definition = NotificationOtpCaptchaVMFactory)
      factory(definition = CertIDVMFactory)
      factory(definition = NotificationReadNFCVMFactory)
    }
  }
}
