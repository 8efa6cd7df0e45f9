/*
 * Hosts a password code-confirmation fragment in a full-screen frame built in code. When
 * ChangePasswordActivity.grantReadSmsPermission returns true and the lost-password flow chose
 * "sms", it waits 5000 ms and then scans the SMS inbox to fill the code field. Most
 * SwitchContentListener methods here have empty bodies.
 */
package com.alvador.fibank.ui.registration.steps

import android.app.ActionBar
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.widget.FloatLabelEditText

class CodeConfirmationPasswordActivity : BaseActivity(), SwitchContentListener {
    /**
     * The same id names the frame and the transaction's container, so the two must match.
     */
    private val CONTENT_VIEW_ID = 10101010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val codeConfirmationPassword = CodeConfirmationPassword()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(CONTENT_VIEW_ID, codeConfirmationPassword, "forgotten password")
        // commit only schedules the replace, so the frame created below already exists when the
        // transaction runs.
        fragmentTransaction.commit()

        val frame = FrameLayout(this)
        frame.id = CONTENT_VIEW_ID
        // -1 is MATCH_PARENT, so the frame fills the window in both directions.
        setContentView(frame, ActionBar.LayoutParams(-1, -1))

        if (ChangePasswordActivity.grantReadSmsPermission(this)) {
            if (ForgottenPassword.lostPasswordObject.typUserLoginNew?.smsEmail == "sms") {
                // getAllSms runs once on the main thread after the delay, and it is not retried.
                Handler(Looper.getMainLooper()).postDelayed({
                    getAllSms()
                }, 5000)
            }
        }
    }

    // Fills the code field with the first 8 characters of the first SMS sent by the bank.
    private fun getAllSms() {
        val cr = contentResolver
        // With a null projection, selection and sort order, every column of every message comes
        // back in the provider's default order.
        val c = cr.query(Telephony.Sms.CONTENT_URI, null, null, null, null)
        var totalSMS = 0

        if (c != null) {
            totalSMS = c.count

            if (c.moveToFirst()) {
                for (i in 0 until totalSMS) {

                    val sender = c.getString(c.getColumnIndexOrThrow(Telephony.Sms.ADDRESS))

                    val body = c.getString(c.getColumnIndexOrThrow(Telephony.Sms.BODY))

                    // The cursor moves on before the sender check, but sender and body were
                    // already read from the current row.
                    c.moveToNext()

                    if (sender == "FIbank" || sender == "FibankAD") {
                        // With a body such as "12345678 is your code", the field gets "12345678".
                        findViewById<FloatLabelEditText>(R.id.password_code).setText(body.substring(0, 8))
                        // The cursor is closed here because the early return skips the close
                        // below.
                        c.close()
                        return
                    }
                }
            }

            c.close()
        }
    }

    /**
     * Calls to this method have no effect in this activity.
     */
    override fun switchContentAndSetMenuPos(key: String, b: Bundle) {

    }

    override fun switchContent(fragment: Fragment) {

    }

    override fun switchContent(fragment: Fragment, addToBackStack: Boolean, tag: String) {

    }

    override fun switchContent(fragment: Fragment, backStackOption: Int, tag: String?) {

    }

    override fun switchContent(fragment: Fragment, addToBackStack: Boolean, tag: String?, bundle: Bundle?) {

    }

    override fun switchContent(fragment: Fragment, showContent: Boolean, addToBackStack: Boolean) {

    }

    override fun switchContent(uriString: String) {

    }

    override fun switchContent(uriString: String, defaultFragment: Fragment?, addToBackStack: Boolean, tag: String?) {

    }

    override fun popBackStackImmediate(name: String): Boolean {
        TODO("not implemented")
    }

    override fun switchContent(showContent: Boolean) {

    }

    override fun showMenu() {

    }
}
