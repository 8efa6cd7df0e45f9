package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Observable

/**
 * Use case emitting a stream of P.
 */
interface ObservableUseCase<P> {

    fun execute(): Observable<P>
}
