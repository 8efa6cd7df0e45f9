/*
 * Adapts the reader manager's callback-style progress and error notifications into RxJava
 * Observables. stage() turns each recognised ReadingProgress value into a Stage. A Stage pairs one
 * of four phases (chip detection, starting reading, reading data, checking validity) with RUNNING
 * or FINISH. Any other progress value emits nothing. error() emits Unit for each error callback.
 * Neither stream ever calls onComplete or onError.
 */
package eu.wellevex.sdk.modules.emrtd

import eu.wellevex.emrtd_reader_definition.IEmrtdReaderManager
import eu.wellevex.emrtd_reader_definition.model.ReadingProgress
import eu.wellevex.sdk.domain.model.nfc.Stage
import eu.wellevex.sdk.domain.model.nfc.StageStatus
import eu.wellevex.sdk.domain.model.nfc.StageType
import eu.wellevex.sdk.domain.module.IEmrtdReader

import io.reactivex.Observable

class EmrtdReaderImp(private val emrtdReaderManager: IEmrtdReaderManager) : IEmrtdReader {

    /**
     * Each phase has one INIT-style value and one FINISH-style value, giving exactly two stages
     * per phase; for example, TAG_DISCOVERED yields Stage(CHIP_DETECTION, FINISH).
     */
    override fun stage(): Observable<Stage> {
        // The callback is registered inside create, so every new subscriber triggers another
        // onProgressReader call on the same manager. Emission continues until that subscriber
        // disposes.
        return Observable.create { emitter ->
            emrtdReaderManager.onProgressReader { progress ->
                when (progress) {
                    // Starting to listen for a tag means chip detection is under way; the
                    // following TAG_DISCOVERED branch closes that phase.
                    ReadingProgress.START_TAG_LISTENING -> {
                        emitter.onNext(
                            Stage(
                                StageType.CHIP_DETECTION,
                                StageStatus.RUNNING
                            )
                        )
                    }
                    ReadingProgress.TAG_DISCOVERED -> {
                        emitter.onNext(
                            Stage(
                                StageType.CHIP_DETECTION,
                                StageStatus.FINISH
                            )
                        )
                    }

                    // Opening the card maps to the STARTING_READING phase.
                    ReadingProgress.OPEN_CARD_INIT -> {
                        emitter.onNext(
                            Stage(
                                StageType.STARTING_READING,
                                StageStatus.RUNNING
                            )
                        )
                    }
                    ReadingProgress.OPEN_CARD_FINISH -> {
                        emitter.onNext(
                            Stage(
                                StageType.STARTING_READING,
                                StageStatus.FINISH
                            )
                        )
                    }

                    // Reading the chip data maps to READING_DATA.
                    ReadingProgress.READ_INIT -> {
                        emitter.onNext(
                            Stage(
                                StageType.READING_DATA,
                                StageStatus.RUNNING
                            )
                        )
                    }
                    ReadingProgress.READ_FINISH -> {
                        emitter.onNext(
                            Stage(
                                StageType.READING_DATA,
                                StageStatus.FINISH
                            )
                        )
                    }

                    // Validity checking maps to CHECKING_VALIDITY. Any progress value not matched
                    // above falls through to the empty else and produces no Stage.
                    ReadingProgress.CHECKING_VALIDITY_INIT -> {
                        emitter.onNext(
                            Stage(
                                StageType.CHECKING_VALIDITY,
                                StageStatus.RUNNING
                            )
                        )
                    }
                    ReadingProgress.CHECKING_VALIDITY_FINISH -> {
                        emitter.onNext(
                            Stage(
                                StageType.CHECKING_VALIDITY,
                                StageStatus.FINISH
                            )
                        )
                    }

                    else -> { /* Ignore the rest*/
                    }
                }
            }
        }
    }

    /**
     * Both callback arguments are discarded, so subscribers learn only that an error occurred, not
     * which one.
     */
    override fun error(): Observable<Unit> {
        // As in stage(), each subscription registers its own onError callback, and the stream
        // never terminates by itself.
        return Observable.create { emitter ->
            emrtdReaderManager.onError { _, _ ->
                emitter.onNext(Unit)
            }
        }
    }

}
