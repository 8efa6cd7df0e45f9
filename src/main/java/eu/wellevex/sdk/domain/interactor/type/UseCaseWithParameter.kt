/*
 * Takes one contravariant input P and returns an Observable of R.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Observable

interface UseCaseWithParameter<in P, R> {

    fun execute(parameter: P): Observable<R>
}
