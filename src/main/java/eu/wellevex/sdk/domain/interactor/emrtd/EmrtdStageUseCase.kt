/*
 * Exposes the eMRTD reader's Stage stream as a use case, returning the reader's Observable as is,
 * with no extra operators.
 */
package eu.wellevex.sdk.domain.interactor.emrtd

import eu.wellevex.sdk.domain.interactor.type.ObservableUseCase
import eu.wellevex.sdk.domain.model.nfc.Stage
import eu.wellevex.sdk.domain.module.IEmrtdReader
import io.reactivex.Observable

class EmrtdStageUseCase(private val emrtdReader: IEmrtdReader) : ObservableUseCase<Stage> {
    override fun execute(): Observable<Stage> {
        return emrtdReader.stage()
    }
}
