/*
 * Adds a scoped IVideoIdControl definition to the given scope DSL, with VideoIdControlFactory
 * building one instance per scope.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.videoid.control.IVideoIdControl
import org.koin.dsl.ScopeDSL

internal object VideoIdControlDefinition : Function1<ScopeDSL, Unit> {
    override fun invoke(scope: ScopeDSL) {
        scope.scoped<IVideoIdControl> {
            VideoIdControlFactory(this, it)
        }
    }
}
