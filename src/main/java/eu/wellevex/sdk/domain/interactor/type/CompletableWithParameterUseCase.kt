/*
 * Same shape as CompletableUseCaseWithParameter: one contravariant input, and only completion or
 * error as the result.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Completable

interface CompletableWithParameterUseCase<in P> {

    fun execute(parameter: P): Completable
}
