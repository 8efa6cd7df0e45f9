/*
 * Base activity that launches video identification and hands its result to a listener. openVideoID
 * runs only after checkPermissions reports both camera and microphone granted. Otherwise it shows
 * a settings dialog, a rationale dialog or the system request, and a finished request re-enters
 * openVideoID through onRequestPermissionsResult. The launch sends CustomVideoIdActivity an
 * environment built from videoIDToken, an optional language and a document number. Its result
 * returns through onActivityResult to videoIDListener. Both lateinit fields must be set by the
 * subclass before these paths run.
 */
package com.alvador.fibank.ui.onboarding.registration

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.etoken.store.TokenPreferences
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogDualOption
import com.alvador.fibank.ui.onboarding.dialogs.popup.DialogDualOptionModel
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.videoIDCustomization.CustomVideoIdActivity

import eu.wellevex.sdk.base.model.Environment

open class VideoIDActivity : BaseActivity() {

    lateinit var videoIDToken: String
    lateinit var videoIDListener: VideoIDListener

    /**
     * Request codes that tell the settings screen and the video screen apart in the result
     * callbacks.
     */
    private val OPEN_SETTINGS_REQUEST_CODE = 1
    private val VIDEO_ID_REQUEST_CODE = 67

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            OPEN_SETTINGS_REQUEST_CODE -> {

            }

            // openVideoID is retried whatever grantResults holds; checkPermissions decides again,
            // and because the flag is now set, a denial without rationale leads to the settings
            // dialog.
            OnBoardingRegistrationActivity.PERMISSIONS_REQUEST_CODE -> {
                TokenPreferences.hasRequestedCameraMicPermissions = true
                openVideoID()
            }

            else -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the video screen's result is handled; returning from settings does nothing here.
        if (requestCode == VIDEO_ID_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Both result codes need the intent; without it an error dialog is shown and
                    // the activity finishes.
                    if (data != null) {
                        videoIDListener.onSuccess(data)
                    } else {
                        showError(getString(R.string.default_error_msg))
                    }
                }

                Activity.RESULT_CANCELED -> {
                    if (data != null) {
                        videoIDListener.onFailure(data)
                    } else {
                        showError(getString(R.string.default_error_msg))
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Returns true only when both permissions are granted; every other branch starts some UI and
     * returns false, so the caller stops. shouldShowRequestPermissionRationale is false both
     * before the first request and after a permanent denial, so the stored flag tells the two
     * apart. It is also false for a granted permission: with camera granted and audio denied after
     * a request, the camera check alone selects the settings branch.
     */
    private fun checkPermissions(): Boolean {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val hasAudioPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED


        return if (hasCameraPermission && hasAudioPermission) {
            true
        }
        // if you asked permission, and user checked 'never ask again'
        else if (TokenPreferences.hasRequestedCameraMicPermissions
            && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO))
        ) {
            AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.eid_permissions_denied))
                .setPositiveButton(getString(R.string.ok)) { _, _ -> openSettings() }
                .show()

            return false
        }
        else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
        ) {
            // At least one permission is due a rationale, so the user is asked before the system
            // request.
            showPermissionsDialog()
            return false
        }
        //request permission for the first time
        else {
            // Reached when no request has been recorded yet and no rationale is due.
            requestPermissions(this)
            return false
        }
    }


    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Opens this package's app details screen, where the user can grant the permissions by
            // hand.
            data = Uri.parse("package:" + "com.alvador.fibank")
        }
        startActivityForResult(intent, OPEN_SETTINGS_REQUEST_CODE)
    }

    private fun showPermissionsDialog() {
        val warningMsg = getString(R.string.permission_eid_rationale)
        val noTitle = getString(R.string.cancel)
        val yesTitle = getString(R.string.eid_approve_btn)

        val dialog = DialogDualOption(
            DialogDualOptionModel(
                R.drawable.img_logo_fibank_small,
                "",
                warningMsg,
                noTitle,
                yesTitle,
                {}, // no
                { requestPermissions(this) }
            ) // yes
        )

        dialog.show(supportFragmentManager, "Dialog permission rationale")
    }

    private fun requestPermissions(activity: Activity) {
        // Uses the request code that onRequestPermissionsResult matches to retry openVideoID.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(

                android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO
            ),
            OnBoardingRegistrationActivity.PERMISSIONS_REQUEST_CODE
        )
    }

    fun openVideoID() {
        if (!checkPermissions()) {
            return
        }

        // The stored description is matched against R.array.language, and its index is used in
        // R.array.language_iso2, so the two arrays must list languages in the same order.
        val langDescription = FibPrefsManager.getPreferences(this)
            .getString("lang_descr", "-1")
        val langCode = getPrefsPosition(langDescription, R.array.language)
        val languages = this.resources.getStringArray(R.array.language_iso2)

        ProgressDialogFragment.setCancelable = false

        val videoIDIntent = Intent(this, CustomVideoIdActivity::class.java)
        // Set environment
        videoIDIntent.putExtra(
            "environment",
            Environment(OnBoardingUtils.videoIdUrl, videoIDToken)
        )

        // An unmatched description gives -1, so no language extra is sent. So does an index beyond
        // the second array.
        if (langCode >= 0 && langCode < languages.size) {
            videoIDIntent.putExtra(
                "language",
                languages[langCode]
            )
        }

        // Set ID document number
        val idDocument = 19
        videoIDIntent.putExtra(
            "id.document",
            idDocument
        )

        startActivityForResult(videoIDIntent, VIDEO_ID_REQUEST_CODE)
    }

    /**
     * The message dialog's callback finishes the activity, so any error here ends the flow.
     */
    private fun showError(errorMSG: String) {
        ProgressDialogFragment.showLoadingProgress(
            supportFragmentManager,
            getString(R.string.error),
            errorMSG, ProgressDialogFragment.ProgressDialogType.UserMessage
        ) {
            finish()
        }
    }

    /**
     * Linear search returning the first index equal to prefsKey, or -1 when it is null or absent;
     * the local array shadows the resource-id parameter.
     */
    private fun getPrefsPosition(prefsKey: String?, array: Int): Int {
        val array = this.resources.getStringArray(array)
        for (i in array.indices) {
            if (prefsKey == array[i]) {
                return i
            }
        }
        return -1
    }
}
