/*
 * Exposes two streams: reading stage updates, and error signals carrying no data.
 */
package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.nfc.Stage
import io.reactivex.Observable

interface IEmrtdReader {
    fun stage(): Observable<Stage>
    fun error(): Observable<Unit>
}
