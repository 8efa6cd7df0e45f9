/*
 * Contract for a no-input action that signals only completion or error.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Completable

interface CompletableUseCase {

    fun execute(): Completable
}
