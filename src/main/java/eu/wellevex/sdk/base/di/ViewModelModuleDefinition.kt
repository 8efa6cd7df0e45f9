package eu.wellevex.sdk.base.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Dependencies to provide for viewModels injection.
 */
internal object ViewModelModuleDefinition : (Module) -> Unit {
  override fun invoke(module : Module) {
    module.apply {
      // Each screen gets its own view model, kept as long as the screen's ViewModelStore.
      viewModel(definition = NotificationOtpCaptchaVMFactory)
      viewModel(definition = CertIDVMFactory)
      viewModel(definition = NotificationReadNFCVMFactory)
    }
  }
}
