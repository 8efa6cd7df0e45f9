/*
 * Fetches a one-time code for the captcha fragment and publishes it to otpLiveData. The fragment
 * calls listenForOTP once and then observes the result.
 */
package eu.wellevex.sdk.base.ui.notification.otp

import eu.wellevex.sdk.base.mvvm.BaseViewModel
import eu.wellevex.sdk.base.mvvm.livedata.SingleLiveEvent
import eu.wellevex.sdk.base.scheduler.IScheduleProvider
import eu.wellevex.sdk.domain.interactor.otp.GetOtpUseCase

internal class NotificationOtpCaptchaVM(
    private val getOtpUseCase: GetOtpUseCase,
    private val schedulers: IScheduleProvider
) : BaseViewModel() {

    val otpLiveData = SingleLiveEvent<String>()

    fun listenForOTP() {
        // Runs the use case on the io scheduler and delivers on the ui scheduler. An error only
        // reaches the empty handler, so no code is published and the user must type it.
        addDisposable(
            getOtpUseCase.execute()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ otp ->
                    otpLiveData.value = otp
                }, {
                })
        )
    }
}
