/*
 * Declares identity checks: one returns an NfcResult directly, the others deliver a CheckResult
 * through a callback, and cancel is offered alongside them.
 */
package eu.wellevex.sdk.domain.module

import eu.wellevex.sdk.domain.model.discriminator.CheckResult
import eu.wellevex.sdk.domain.model.discriminator.NfcResult
import java.net.URL

interface IDiscriminatorId {
    fun checkCertID(): NfcResult
    /**
     * The URL variants also take an Int progress callback; the light variants take only a result
     * callback.
     */
    fun checkSmileID(url: URL, onProgress: (Int) -> Unit, result: (CheckResult) -> Unit)
    fun checkVideoIDLight(result: (CheckResult) -> Unit)
    fun checkVideoID(url: URL, onProgress: (Int) -> Unit, result: (CheckResult) -> Unit)
    fun checkVideoScanLight(result: (CheckResult) -> Unit)
    fun checkVideoScan(url: URL, onProgress: (Int) -> Unit, result: (CheckResult) -> Unit)
    fun cancel()
}
