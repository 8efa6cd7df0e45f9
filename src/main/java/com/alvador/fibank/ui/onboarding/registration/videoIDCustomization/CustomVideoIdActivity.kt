/*
 * Extends the imported VideoIDActivity so that the video identification flow uses this package's
 * own notification screens. The getter overrides supply fragments from their newInstance
 * factories, and the phase callbacks only log.
 */
package com.alvador.fibank.ui.onboarding.registration.videoIDCustomization

import android.util.Log

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationErrorFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationListFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationMultimediaFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationOtpCaptchaFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationPhoneRequestFragment
import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationWarningFragment
import eu.wellevex.sdk.domain.model.Phase
import eu.wellevex.sdk.ui.videoid.VideoIDActivity

internal class CustomVideoIdActivity : VideoIDActivity() {

    /**
     * Phase callbacks write a debug line under the tag Custom and do nothing else; starting or
     * completing a phase changes no state here.
     */
    override fun onPhaseCompleted(phase: Phase) {
        Log.d("Custom", "$phase completed!!")
    }

    override fun onPhaseStarted(phase: Phase) {
        Log.d("Custom", "$phase started!!")
    }

    override fun getCustomMultimediaNotification(): CustomNotificationMultimediaFragment {
        return FibCustomNotificationMultimediaFragment.newInstance()
    }

    override fun getCustomListNotification(): CustomNotificationListFragment? {
        return VideoIDNotificationListFragment.newInstance()
    }

    override fun getCustomPhoneRequestNotification(): CustomNotificationPhoneRequestFragment? {
        return FibCustomNotificationPhoneRequestFragment.newInstance()
    }

    override fun getCustomOtpCaptchaNotification(): CustomNotificationOtpCaptchaFragment? {
        return FibCustomNotificationOtpCaptchaFragment.newInstance()
    }

    override fun getCustomErrorNotification(): CustomNotificationErrorFragment? {
        return FibCustomNotificationErrorFragment.newInstance()
    }

    override fun getCustomWarningNotification(): CustomNotificationWarningFragment? {
        return FibCustomNotificationWarningFragment.newInstance()
    }

    /**
     * CLOSE is parsed into a Uri and set as the data of the RESULT_CANCELED result when the error
     * or multimedia screen's cancel button is pressed, so whoever started this activity can
     * recognise a user close by that data.
     */
    companion object {
        const val CLOSE = "CLOSE"
        const val RETURN = "RETURN"
    }
}
