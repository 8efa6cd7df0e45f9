/*
 * Turns the camera flash on or off, each reported as a Completable.
 */
package eu.wellevex.sdk.domain.module.camera

import io.reactivex.Completable

interface IFlash {
    fun on(): Completable
    fun off(): Completable
}
