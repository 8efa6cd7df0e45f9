package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.errorreport.Error
import io.reactivex.Completable

/**
 * Interface to Error Report
 */
interface IErrorReportSdk {
    /**
     * Send video id error to log repository
     */
    fun videoID(error: Error): Completable

    /**
     * Send video scan error to log repository
     */
    fun videoScan(error: Error): Completable

    /**
     * Send cert ID error to log repository
     */
    fun certId(error: Error): Completable

    /**
     * Send smile ID error to log repository
     */
    fun smileId(error: Error): Completable
}
