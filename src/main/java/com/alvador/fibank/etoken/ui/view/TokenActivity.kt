/*
 * Hosts one eToken screen at a time in the tokenContainer frame, choosing it from the "type"
 * string extra when the activity is created. The PIN type returns the entered value to the caller
 * as a RESULT_OK extra and finishes. The registration type chains a PIN screen into a QR screen
 * and registers the token with both values. The camera type shows the OTP code screen. Each screen
 * replaces the container's current fragment, and subscriptions made along the way sit in a
 * disposable set that is cleared when the activity is destroyed.
 */
package com.alvador.fibank.etoken.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.etoken.ui.view.otp.OtpCodeFragment
import com.alvador.fibank.etoken.ui.view.otp.PintFragment
import com.alvador.fibank.etoken.ui.view.otp.RegisterTokenFragment
import com.alvador.fibank.etoken.utils.Toaster
import com.alvador.fibank.ui.BaseActivity
import com.alvador.fibank.ui.SwitchContentListener
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * @category etoken
 */

class TokenActivity : BaseActivity(), SwitchContentListener {

    companion object {
        /**
         * Key of the Intent extra read in onCreate; its value must equal one of the type constants
         * below to open a screen.
         */
        const val TYPE_EXTRA = "type"

        const val TYPE_OTP_REGISTER = "otp_register"
        const val TYPE_CAMERA = "camera"
        const val TYPE_PINT = "pint"
        const val TYPE_PINT_REGISTER = "pint_register"
        const val TYPE_REGISTER = "register"

        /**
         * Keys under which resultAndFinish hands the entered value back to the calling activity.
         */
        const val OTP_EXTRA = "otp_extra"
        const val PINT_EXTRA = "pint_extra"
        var FAIL_LISTENER: OnDocAuthFailListener? = null
    }

    /**
     * Holds the QR subscription from openRegistrationFragment. It is created in onCreate before
     * any screen opens, because using this lateinit field earlier would throw.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token)

        compositeDisposable = CompositeDisposable()

        Log.wtf(this::class.java.simpleName, "onCreate")

        val extras = intent.extras

        val type = extras?.getString(TYPE_EXTRA)

        // A missing or unrecognised type matches no branch, so the container stays empty.
        if (type != null) {
            when (type) {
                TYPE_OTP_REGISTER -> openOtpSendFragment {
                    resultAndFinish(OTP_EXTRA, it)
                }

                TYPE_REGISTER -> startRegistrationFlow()

                TYPE_PINT -> openPintFragment {
                    resultAndFinish(PINT_EXTRA, it)
                }

                TYPE_CAMERA -> openOtpCodeFragment()
            }
        }
    }

    override fun onDestroy() {
        // Disposing before super stops the registration subscription from calling back into a
        // destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The result is set before finish, so the caller receives RESULT_OK with the value under the
     * given key, for example PINT_EXTRA for the PIN flow.
     */
    private fun resultAndFinish(extra: String, pint: String) {
        Intent().apply {
            putExtra(extra, pint)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * The PIN screen's callback opens the QR screen. The QR callback then calls
     * registerTokenProcess with the QR data and the PIN, which is captured as `it` from the outer
     * lambda. Success and failure each show a toast, and the activity finishes either way.
     */
    private fun startRegistrationFlow() {
        val tokenService = (this.application as FibApplication).diContainer.tokenService
        openPintFragment {
            openRegistrationFragment { qr ->
                try {
                    tokenService.registerTokenProcess(qr, it)
                    Toaster.makeToast(
                        this,
                        getString(R.string.software_token_register_complete)
                    )
                } catch (e: Exception) {
                    // An exception without a message shows its description instead.
                    Toaster.makeToast(this, e.message ?: e.toString())
                }
                finish()
            }
        }
    }

    /**
     * The fragment's observable drives the outcome: each emitted QR string goes to the callback,
     * an error shows its message (if it has one) and finishes, and completion finishes. The
     * subscription is stored in compositeDisposable before the fragment is shown.
     */
    private fun openRegistrationFragment(qrDataCallback: (String) -> Unit) {
        RegisterTokenFragment().apply {
            val disposable: Disposable = toObservable()
                .subscribe({
                    qrDataCallback(it)
                },
                    {
                        it.message?.let { msg -> Toaster.makeToast(this@TokenActivity, msg) }
                        finish()
                    },
                    { finish() })
            compositeDisposable.add(disposable)

            executeTransaction(this)
        }
    }

    private fun openOtpSendFragment(otpCallback: (String) -> Unit) {
    }

    /**
     * The OTP code screen gets the token service from the application's DI container instead of a
     * callback, so this path sets no result.
     */
    private fun openOtpCodeFragment() {
        Log.wtf(this::class.java.simpleName, "openOtpCodeFragment")
        val container = (this.application as FibApplication).diContainer
        executeTransaction(OtpCodeFragment(container.tokenService))
    }

    /**
     * The callback is passed to the PIN screen as otpInputFinished and receives the entered
     * string.
     */
    private fun openPintFragment(otpCallback: (String) -> Unit) {
        executeTransaction(
            PintFragment(
                PintFragment.PinEnterModel(
                    otpInputFinished = otpCallback
                ),
                false
            ) {}
        )
    }

    /**
     * Replaces whatever fragment is in tokenContainer, so each call leaves one screen showing.
     * commit schedules the change rather than running it at once.
     */
    private fun executeTransaction(fragment: Fragment) {
        Log.wtf(this::class.java.simpleName, "executeTransaction")

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(findViewById<FrameLayout>(R.id.tokenContainer).id, fragment, fragment.tag)
        transaction.commit()
    }

    override fun switchContentAndSetMenuPos(key: String?, b: Bundle?) {
        print(12)
    }

    override fun showMenu() {
        print(12)
    }

    override fun switchContent(fragment: Fragment?) {
        print(12)
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?) {
        print(12)
    }

    override fun switchContent(fragment: Fragment?, addToBackStack: Boolean, tag: String?, bundle: Bundle?) {
        print(12)
    }

    override fun switchContent(showContent: Boolean) {
        print(12)
    }

    override fun switchContent(fragment: Fragment?, backStackOption: Int, tag: String?) {
        print(12)
    }

    override fun switchContent(fragment: Fragment?, showContent: Boolean, addToBackStack: Boolean) {
        print(12)
    }

    override fun switchContent(uriString: String?) {
        print(12)
    }

    override fun switchContent(uriString: String?, defaultFragment: Fragment?, addToBackStack: Boolean, tag: String?) {
        print(12)
    }

    /**
     * Reports that nothing was popped, whatever the name.
     */
    override fun popBackStackImmediate(name: String?): Boolean {
        return false
    }
}
