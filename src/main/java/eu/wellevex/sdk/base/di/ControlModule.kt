/*
 * Registers the VideoID control dependencies inside the Koin scope named "videoid.session", adding
 * them to the module it is invoked with.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.communication.IVideoIdControlCommunication
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * VideoID control module dependency injection
 */
internal object ControlModule : (Module) -> Unit {

  override fun invoke(module: Module) {
    module.apply {
      val qNameScope = named("videoid.session")
      scope(qNameScope, VideoIdControlDefinition)
      // This block and the one above use the same qualifier, so their definitions share one scope
      // and last as long as a session scope instance.
      scope(qNameScope) {
        scoped<IVideoIdControlCommunication>(definition = VideoIdControlCommunicationFactory)
      }
    }
  }
}
