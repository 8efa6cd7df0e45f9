/*
 * No-input action returning an Observable stream of P values.
 */
package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Observable

interface UseCase<P> {

    fun execute(): Observable<P>
}
