/*
 * Completion-only action taking one input; `in P` lets implementations that accept broader types
 * substitute.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Completable

interface CompletableUseCaseWithParameter<in P> {

    fun execute(parameter: P): Completable
}
