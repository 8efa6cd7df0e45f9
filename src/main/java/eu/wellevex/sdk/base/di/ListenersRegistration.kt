/*
 * Stores the three debug image listeners it is given in package-level properties, where other code
 * can reach them. It returns Unit and runs only for this side effect, so each call replaces the
 * listeners stored before.
 */
package eu.wellevex.sdk.base.di

import eu.wellevex.sdk.domain.module.debug.FrameCaptureListener
import eu.wellevex.sdk.domain.module.debug.PictureImageListener
import eu.wellevex.sdk.domain.module.debug.PreviewImageListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ListenersRegistration : Function2<Scope, ParametersHolder, Unit> {
    override fun invoke( scope: Scope, parameters: ParametersHolder) {
        // The parameters must come in this order: the preview listener, then the frame capture
        // listener, then the picture listener.
        val previewImageListener = parameters.elementAt<PreviewImageListener>(0, PreviewImageListener::class)
        val frameCaptureListener = parameters.elementAt<FrameCaptureListener>(1, FrameCaptureListener::class)
        val pictureImageListener = parameters.elementAt<PictureImageListener>(2, PictureImageListener::class)
        eu.wellevex.sdk.base.di.previewImageListener = previewImageListener
        eu.wellevex.sdk.base.di.frameCaptureListener = frameCaptureListener
        eu.wellevex.sdk.base.di.pictureImageListener = pictureImageListener
    }
}
