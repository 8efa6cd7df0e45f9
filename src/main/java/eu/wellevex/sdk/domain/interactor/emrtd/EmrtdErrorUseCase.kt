/*
 * Exposes the eMRTD reader's error stream as a use case, passing the reader's Observable through
 * unchanged.
 */
package eu.wellevex.sdk.domain.interactor.emrtd

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.module.IEmrtdReader
import io.reactivex.Observable

class EmrtdErrorUseCase(private val emrtdReader: IEmrtdReader) : ObservableUseCase<Unit> {
    override fun execute(): Observable<Unit> {
        return emrtdReader.error()
    }
}
