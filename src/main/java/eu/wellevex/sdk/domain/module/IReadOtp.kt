package eu.wellevex.sdk.domain.module

import io.reactivex.Single

/**
 * Interface used to read the otp received by sms
 */
interface IReadOtp {

    /**
     * Start the sms observer for read otp value from sms receiveds
     * @return Single with match between groups for otp regex found in sms otp
     */
    fun getOtp(): Single<String>
}
