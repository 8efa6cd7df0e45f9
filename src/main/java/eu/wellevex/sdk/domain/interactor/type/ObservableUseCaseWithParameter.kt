/*
 * Takes one contravariant input P and returns a stream of R values.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Observable

interface ObservableUseCaseWithParameter<in P, R> {

    fun execute(parameter: P): Observable<R>
}
