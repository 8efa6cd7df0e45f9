/*
 * Takes one contravariant input P and yields a single R or an error.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Single

interface SingleUseCaseWithParameter<in P, R> {

    fun execute(parameter: P): Single<R>

}
