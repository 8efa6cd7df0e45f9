package eu.wellevex.sdk.domain.interactor.type

import io.reactivex.Observable

/**
 * Use case emitting a stream of P; P is covariant, output only.
 */
interface ObservableUseCase<out P> {

    fun execute(): Observable<P>
}
