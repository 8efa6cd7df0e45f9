/*
 * Returns the reader's getOtp Single of a String as is, with no scheduling or mapping added.
 */
package eu.wellevex.sdk.domain.interactor.otp

import eu.wellevex.sdk.domain.interactor.type.SingleUseCase
import eu.wellevex.sdk.domain.module.IReadOtp
import io.reactivex.Single

class GetOtpUseCase(private val readOtp: IReadOtp): SingleUseCase<String> {
    override fun execute(): Single<String> {
        return readOtp.getOtp()
    }
}
