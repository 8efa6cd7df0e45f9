/*
 * Static helpers for the fingerprint flow: showing a message dialog, checking whether the device
 * can use fingerprints, picking a helper by API level and reading the saved username. The
 * @JvmStatic functions on the companion let Java callers use them as static methods. They share no
 * state, and each call reads the platform or preferences afresh.
 */
package com.alvador.fibank.ui.fingerprint.utils

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.view.View

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentManager

import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.fingerprint.FingerprintHelper
import com.alvador.fibank.ui.fingerprint.FingerprintHelperM
import com.alvador.fibank.ui.fingerprint.FingerprintHelperNoOp

import kotlin.jvm.JvmStatic

class FingerprintBranchUtils {
    companion object {
        /**
         * Three-way result that lets callers tell missing hardware apart from hardware with no
         * enrolled fingerprint.
         */
        enum class FingerprintSupportStatus {
            SUPPORTED,
            NOT_ENROLLED,
            NOT_SUPPORTED
        }

        @JvmStatic
        fun showInfoDialog(
            msg: String,
            listener: View.OnClickListener?,
            fmanager: FragmentManager,
            cancelBtnText: String?,
            cancelable: Boolean,
            cancelListener: View.OnClickListener?,
            disableBackBtn: Boolean = true
        ) {
            // A non-null cancel listener picks the two-button CancelAccept dialog with
            // cancelBtnText; otherwise a UserMessage dialog is shown and cancelBtnText goes
            // unused.
            if (cancelListener != null) {
                ProgressDialogFragment.showLoadingProgress(
                    fmanager,
                    null,
                    msg,
                    ProgressDialogFragment.ProgressDialogType.CancelAccept,
                    listener,
                    cancelListener,
                    cancelBtnText,
                    cancelable,
                    disableBackBtn
                )
            } else ProgressDialogFragment.showLoadingProgress(
                fmanager,
                null,
                msg,
                ProgressDialogFragment.ProgressDialogType.UserMessage,
                listener,
                cancelable,
                disableBackBtn
            )

        }

        @JvmStatic
        fun getPhoneFingerprintSupportStatus(context: Context): FingerprintSupportStatus {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A null service, or one that is not a FingerprintManager, returns NOT_SUPPORTED
                // early instead of throwing.
                val fingerprintManager = (context.getSystemService(Context.FINGERPRINT_SERVICE)
                    ?: return FingerprintSupportStatus.NOT_SUPPORTED) as? FingerprintManager
                    ?: return FingerprintSupportStatus.NOT_SUPPORTED
                // Hardware is tested before enrollment, so a device without a sensor reports
                // NOT_SUPPORTED, never NOT_ENROLLED.
                if (!fingerprintManager.isHardwareDetected) FingerprintSupportStatus.NOT_SUPPORTED
                else if (!fingerprintManager.hasEnrolledFingerprints()) FingerprintSupportStatus.NOT_ENROLLED
                else FingerprintSupportStatus.SUPPORTED
            } else {
                // Below API 23 the compat manager answers the same two checks in the same order.
                val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
                if (!fingerprintManagerCompat.isHardwareDetected) FingerprintSupportStatus.NOT_SUPPORTED
                else if (!fingerprintManagerCompat.hasEnrolledFingerprints()) FingerprintSupportStatus.NOT_ENROLLED
                else FingerprintSupportStatus.SUPPORTED
            }
        }

        /**
         * Tests only for hardware, not enrollment, and gives false below API 23 or when the
         * service is null.
         */
        @JvmStatic
        fun isFingerprintSupported(context: Context): Boolean {
            var ret = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ret = (context.getSystemService(Context.FINGERPRINT_SERVICE)
                    ?: return false)
                    .let { it as FingerprintManager }
                    .isHardwareDetected
            }
            return ret
        }

        /**
         * API 23 and up gets FingerprintHelperM; older devices get FingerprintHelperNoOp.
         */
        @JvmStatic
        fun buildFingerprintHelper(): FingerprintHelper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintHelperM()
            } else {
                FingerprintHelperNoOp()
            }

        @JvmStatic
        fun getCurrentUsername(cnx: Context): String {
            // A null from getString becomes the text "null" through toString(), so the result is
            // never a Kotlin null.
            return FibPrefsManager.getPreferences(cnx).getString("login_username", null)
                .toString()
        }
    }
}
