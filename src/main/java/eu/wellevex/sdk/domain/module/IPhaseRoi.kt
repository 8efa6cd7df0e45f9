/*
 * Provides a stream of document rectangles and a completion signal for the face region.
 */
package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.Rectangle
import io.reactivex.Completable
import io.reactivex.Observable

interface IPhaseRoi {
    val documentRoi: Observable<Rectangle>
    val faceRoi: Completable
}
