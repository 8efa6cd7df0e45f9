/*
 * Hosts one ChangePassword fragment in a full-screen FrameLayout built in code and asks for
 * READ_SMS permission at start-up when it is not already granted. Every SwitchContentListener
 * navigation method here has an empty body, so content-switch requests sent to this activity
 * change nothing. The permission result callback passes the result to the base class and writes it
 * to the log.
 */
package com.alvador.fibank.ui.registration.steps

import android.Manifest
import android.app.ActionBar
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.util.logger.FibLog

class ChangePasswordActivity : BaseActivity(), SwitchContentListener {

    override fun showMenu() {
        return
    }

    override fun switchContent(showContent: Boolean) {
    }

    override fun switchContent(uriString: String?) {

    }

    override fun switchContent(uriString: String?, defaultFragment: Fragment?, addToBackStack: Boolean, tag: String?) {

    }

    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {

    }

    override fun switchContent(fragment: Fragment?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, bundle: Bundle?) {
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {

    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {

    }

    override fun switchContent(fragment: Fragment?, showContent: Boolean, addToBackStack: Boolean) {

    }

    override fun popBackStackImmediate(name: String?): Boolean {
        TODO("not implemented")
    }

    /**
     * Fixed view id given to the FrameLayout below. The fragment transaction targets the same id,
     * so the two values must stay equal.
     */
    private val CONTENT_VIEW_ID = 10101010
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val frag: Fragment = ChangePassword()
        // commit() only schedules the transaction. The replace therefore runs after setContentView
        // has attached the container with CONTENT_VIEW_ID, even though it is written first.
        val tx = supportFragmentManager.beginTransaction()
        tx.replace(CONTENT_VIEW_ID, frag, "forgotten password")
        tx.commit()

        val content = FrameLayout(this)
        content.id = CONTENT_VIEW_ID

        setContentView(content, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT))

        // Permission is requested only when it is missing. The answer arrives in
        // onRequestPermissionsResult with REQUEST_CODE_ASK_PERMISSIONS.
        if (!grantReadSmsPermission(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_SMS),
                    REQUEST_CODE_ASK_PERMISSIONS)
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FibLog.log("onPermissionsGranted: $requestCode")
        FibLog.log("grantResults: $permissions")
        FibLog.log("grantResults: $grantResults")
        FibLog.logException()
        // Only the request code is compared here, and grantResults is not inspected. The
        // "Permission granted." line is logged for any answer to this request.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            FibLog.log("Permission granted.")
        }
    }

    companion object {

        /**
         * Shared between requestPermissions in onCreate and the check in
         * onRequestPermissionsResult.
         */
        private val REQUEST_CODE_ASK_PERMISSIONS = 88

        /**
         * Check the SMS permission
         */
        fun grantReadSmsPermission(context: Context): Boolean {
            // Returns true only when READ_SMS is currently granted to the app; any other check
            // result gives false.
            return ActivityCompat
                    .checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
        }
    }
}
