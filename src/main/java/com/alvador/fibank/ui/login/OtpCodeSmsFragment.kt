/*
 * Runs a one-time SMS code screen for three flows: migration, transaction authorization and P2P
 * registration. bindViewsWithData wires the views, then either shows the failure layout at once or
 * starts a resend countdown through BroadcastService, whose tick broadcasts drive the resend link
 * through broadcastReceiver. A filled code is passed to the otpInputFinished callback together
 * with this fragment as OtpCodeSmsListener, so the caller can reply through resendSMSCode. Resend
 * taps request a new code over RestManager by flow type, and the fields countSendNewCode and
 * timeLeft are shared by the click handlers, the receiver and onStart.
 */
package com.alvador.fibank.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Telephony
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.etoken.api.ProvisionUserRequest
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.InitSmsAuthorizeRequest
import com.alvador.fibank.rest.request.ebank.p2p.P2PResendOTPCodeRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.login.countdownTimer.BroadcastService
import com.alvador.fibank.ui.otpSms.OTPEditTextView
import com.huawei.hms.framework.common.ContextCompat

/**
 * counter is the prior attempt count: 3 or more opens the fragment straight on the failure layout.
 * otpInputFinished gets the typed code and this fragment as the listener to answer through.
 */
class OtpCodeSmsFragment(
    private var counter: Int,
    private var otpType: OtpCodeSmsType = OtpCodeSmsType.MIGRATION,
    private val isAlreadyMigrated: Boolean,
    private val docID: String?,
    private val otpInputFinished: ((String, OtpCodeSmsListener) -> Unit)?
) : FibFragment(), OtpCodeSmsListener {

    /**
     * Set to the fragment itself in bindViewsWithData and cleared in onStop.
     */
    private var listener: OtpCodeSmsListener? = null
    /**
     * Becomes true when broadcastReceiver sees a finished countdown (or a null intent). onStart
     * then rebinds the screen.
     */
    private var timeLeft = false
    private var resendTimer: CountDownTimer? = null
    /**
     * Incremented only on resend taps in the MIGRATION flow, so for the other flows it stays 0 and
     * never reaches the failure limits below.
     */
    private var countSendNewCode = 0
    /**
     * Kept so onResume can remove the callback it added before and register only one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Chosen by detectScreenSize from the screen height in dp: up to 720 is SMALL, above 900 is
     * LARGE.
     */
    enum class DisplaySize {
        SMALL,
        NORMAL,
        LARGE
    }

    /**
     * Selects which request a resend sends, whether the countdown waits for a server reply, and
     * whether the action bar is hidden.
     */
    enum class OtpCodeSmsType {
        TRANSACTION_AUTH,
        P2P_REGISTER,
        MIGRATION
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.otp_sms_fragment, container, false)
    }

    /**
     * All view wiring is deferred to bindViewsWithData, which onStart may run again later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewsWithData()
    }

    private fun bindViewsWithData() {
        listener = this
        requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView).inputType =
            android.text.InputType.TYPE_CLASS_NUMBER

        // On short screens the header image shrinks to three quarters of its height using integer
        // division: a height of 400 gives 100 + 200 = 300.
        if (detectScreenSize() == DisplaySize.SMALL) {
            requireView().findViewById<ImageView>(R.id.imageView2).apply {
                this.layoutParams?.let { it.height = it.height / 4 + it.height / 2 }
                requestLayout()
            }

            requireView().findViewById<TextView>(R.id.otpExplanationTxt)?.textSize = 23f
        }

        // Three or more prior attempts skip the input flow and show the failure layout. The
        // countdown is still started.
        if (counter >= 3) {
            showFailRequest()
            setUpTimer()

            requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {

                // counter is set to 0 after this listener is attached, so this check passes on
                // every click. With the input hidden by showFailRequest, a click resets migration
                // through resetActivationProcess and does nothing for the other flows.
                if (counter <= 2) {

                    if (requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView).visibility == View.VISIBLE) {
                        this.otpInputFinished?.invoke(
                            requireView().findViewById<OTPEditTextView>(
                                R.id.activationCodeOTPEditTextView
                            ).text.toString(), this
                        )
                    } else {
                        if (otpType == OtpCodeSmsType.MIGRATION) {
                            resetActivationProcess()
                        }
                    }
                }
            }

            counter = 0
        } else {
            setUpTimer()
            requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence, start: Int, count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence, start: Int, before: Int,
                        count: Int
                    ) {
                        // Auto-submit: as soon as the OTP view reports it is filled, the keyboard
                        // is hidden and the next button is clicked by code.
                        if (requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView).isFilled()) {
                            hideSoftKeyboard()
                            requireView().findViewById<Button>(R.id.nextButton).callOnClick()
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                })


            requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                onCloseClick()
            }

            requireView().findViewById<TextView>(R.id.titleTextView)
                .setText(getString(if (otpType == OtpCodeSmsType.P2P_REGISTER) R.string.p2p_sms_activation_title else R.string.sms_send_title))
            requireView().findViewById<TextView>(R.id.subtitleTextView)
                .setText(
                    getString(
                        if (otpType == OtpCodeSmsType.P2P_REGISTER) R.string.p2p_sms_activation_subtitle else R.string.signup_step3_subtitle,
                        if (ConfigBeans.getInstance().sessionManager.currentCust == null) resetActivationProcess()
                        else ConfigBeans.getInstance().sessionManager.currentCust.phoneNum
                    )
                )

            // In this branch counter is below 3 and is not changed, so the counter check always
            // holds. A hidden input means the failure layout is showing.
            requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {

                if (counter <= 3) {
                    if (requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView).visibility == View.VISIBLE) {
                        this.otpInputFinished?.invoke(
                            requireView().findViewById<OTPEditTextView>(
                                R.id.activationCodeOTPEditTextView
                            ).text.toString(), this
                        )

                    } else {
                        // Only the MIGRATION flow reports to the hosting activity, which must
                        // implement MigrationContract.IMigrationView or the cast throws. The other
                        // flows pop this fragment's child back stack.
                        if (otpType == OtpCodeSmsType.MIGRATION) {
                            (requireActivity() as MigrationContract.IMigrationView).migrationUncompleted(
                                null
                            )
                        } else {
                            childFragmentManager.popBackStack()
                        }
                    }
                }
            }

            requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView)
                .isFocusable = true

            // Resend tap. In MIGRATION the first two taps (count 1 and 2) request a new code and
            // the third switches to the failure layout. Other flows resend on every tap because
            // the count stays 0.
            requireView().findViewById<TextView>(R.id.resend_text_view).setOnClickListener {
                if (otpType == OtpCodeSmsType.MIGRATION) {
                    countSendNewCode++
                }
                when {
                    countSendNewCode <= 2 -> {
                        when (otpType) {
                            OtpCodeSmsType.MIGRATION -> {
                                // The provisioning request is sent for the main customer's
                                // ibCustomerId. The countdown restarts only when
                                // ProvisionUserListener reports success.
                                var customId =
                                    ConfigBeans.getInstance().sessionManager.mainCustomer.ibCustomerId

                                val provisionUserRequest = ProvisionUserRequest(customId)
                                val provisionUserListener = ProvisionUserListener(requireActivity())
                                provisionUserListener.showProgressDialog()
                                RestManager.execute(provisionUserRequest, provisionUserListener)
                            }
                            OtpCodeSmsType.TRANSACTION_AUTH -> {
                                callInitSmsAuth()
                            }
                            OtpCodeSmsType.P2P_REGISTER -> {
                                resendP2POtpCode()
                            }
                        }
                    }

                    countSendNewCode >= 3 -> {
                        showFailRequest()
                    }
                }

                // Adds the underline flag to the existing paint flags, keeping the others.
                requireView().findViewById<TextView>(R.id.resend_text_view).paintFlags =
                    requireView().findViewById<TextView>(R.id.resend_text_view).paintFlags or (Paint.UNDERLINE_TEXT_FLAG)
            }

        }

        // Runs on both branches, so the action bar is hidden for TRANSACTION_AUTH and P2P_REGISTER
        // even on the failure layout.
        setUpActionBar()


    }



    /**
     * Matches fragments by their full class name, not by a fragment tag, and removes only the
     * first match in the activity's fragment manager.
     */
    private fun removeFragmentByTag(className: String) {
        val fm = requireActivity().supportFragmentManager
        for (fragment in fm.fragments) {
            if (fragment.javaClass.name!!.toString() == className) {
                val ft = fm.beginTransaction()
                ft.remove(fragment)
                ft.commit()
                break
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only a request with code 111 whose first permission was granted starts listening for
        // incoming SMS.
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                receiveSMS()
            }
        }
    }

    /**
     * Registers a receiver for received SMS. For each message from the fixed sender name it puts
     * the first six characters of the body into the OTP field, which can then trigger the
     * auto-submit watcher.
     */
    private fun receiveSMS() {
        val sms = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    val smsArray = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                    for (smsMessage in smsArray) {
                        if (smsMessage.originatingAddress == "FIbank") {
                            if (requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView) != null) {
                                requireView().findViewById<OTPEditTextView>(
                                    R.id.activationCodeOTPEditTextView
                                ).setText(smsMessage.messageBody.subSequence(0, 6).toString())
                            }
                        }
                    }
                }
            }
        }

        ContextCompat.registerReceiver(
            context,
            sms,
            IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        )
    }

    /**
     * Adds a callback whose handler returns without doing anything, so back presses are consumed
     * while this fragment is started. The previous callback is removed first so repeated resumes
     * do not stack callbacks.
     */
    override fun onResume() {
        super.onResume()
        backPressedCallback?.remove()
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    return
                }
            }
        backPressedCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onStop() {
        listener = null

        super.onStop()
    }

    /**
     * Unregisters the countdown receiver that timer() registered on the context.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * When the countdown had finished while the screen was away, the service is stopped and the
     * whole screen is rebound. That runs setUpTimer again, starting a new countdown or, for
     * TRANSACTION_AUTH, a new authorization request.
     */
    override fun onStart() {
        super.onStart()
        if (timeLeft) {
            val serviceIntent = Intent(context, BroadcastService::class.java)
            activity?.stopService(serviceIntent)
            bindViewsWithData()
        }
    }


    /**
     * For MIGRATION, stops the countdown and asks for confirmation before wiping the session.
     * Cancel keeps the user on this screen. Other flows remove this fragment, pop the back stack
     * and show the action bar hidden by setUpActionBar.
     */
    private fun onCloseClick() {
        if (otpType == OtpCodeSmsType.MIGRATION) {
            val serviceIntent = Intent(context, BroadcastService::class.java)
            activity?.stopService(serviceIntent)
            ProgressDialogFragment.showLoadingProgress(
                fragmentManager,
                getString(R.string.close_migration_process_title),
                getString(R.string.close_migration_process),
                ProgressDialogFragment.ProgressDialogType.CancelAccept,
                { //positive button callback
                    resetActivationProcess()
                },
                { //negative button callback
                },
                getString(R.string.pmt_comm_reg_del_dialog_back),
                true,
                false
            )
        } else {
            removeFragmentByTag(OtpCodeSmsFragment::class.java.name)
            activity?.supportFragmentManager?.popBackStack()
            if (actionBar != null) {
                activity!!.actionBar!!.show()
            }
        }
    }

    /**
     * Stops and then starts BroadcastService so the countdown begins again, and registers
     * broadcastReceiver on the context for its tick broadcasts.
     */
    private fun timer() {
        val serviceIntent = Intent(context, BroadcastService::class.java)
        context?.stopService(serviceIntent)
        context?.startService(serviceIntent)
        // Ticks arrive as broadcasts with action "com.alvador.fibank". This receiver is unregistered
        // in onDestroy.
        context?.registerReceiver(broadcastReceiver, IntentFilter("com.alvador.fibank"))
    }

    /**
     * A null docID is sent as an empty string. The countdown starts only when
     * InitSMSAuthorizeListener reports success, and a failure shows the failure layout.
     */
    private fun callInitSmsAuth() {
        val serviceRequest = InitSmsAuthorizeRequest(docID.orEmpty())
        val requestListener = InitSMSAuthorizeListener(requireActivity())
        requestListener.showProgressDialog()
        RestManager.execute(serviceRequest, requestListener)
    }

    /**
     * Switches the screen to its failure state: it swaps the image, shows the status message,
     * hides the code input and the resend links, and relabels the next button. The next-button
     * handlers check the hidden input to tell this state apart.
     */
    @SuppressLint("StringFormatInvalid", "UseCompatLoadingForDrawables")
    private fun showFailRequest() {
        requireView().findViewById<ImageView>(R.id.imageView2)
            .setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sms_unsuccessful_activation_final
                )
            )
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        // The image width becomes 70% of the screen width, computed in integer parts: 1080 px
        // gives 540 + 216 = 756.
        val height = (width / 2) + (width / 5)

        requireView().findViewById<ImageView>(R.id.imageView2).layoutParams.width =
            height
        requireView().findViewById<TextView>(R.id.subtitleTextView)
            .setText(R.string.signup_step3_subtitle_fail)
        requireView().findViewById<TextView>(R.id.titleTextView)
            .setText(R.string.unsuccessful_activation_title)
        requireView().findViewById<RelativeLayout>(R.id.status_mess)
            .visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.info_iv)
            .visibility = View.VISIBLE
        val maskString = getString(R.string.unsuccessful_activation_message)
        val wordToSpan: Spannable = SpannableString(maskString)
        // Colours and bolds the 11 characters ending one before the last. For a 50-character
        // message the span is [38, 49), so the final character keeps the plain style.
        wordToSpan.setSpan(
            ForegroundColorSpan(Color.rgb(51, 90, 142)),
            maskString.length - 12,
            maskString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        wordToSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            maskString.length - 12,
            maskString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.activation_message_status)
            .setText(
                wordToSpan
            )

        requireView().findViewById<TextView>(R.id.resend_text_view)
            .visibility = View.INVISIBLE
        requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView)
            .visibility = View.INVISIBLE

        requireView().findViewById<TextView>(R.id.static_resend_text_view)
            .visibility = View.GONE
        requireView().findViewById<Button>(R.id.nextButton)
            .setText(R.string.close_migration_process_title)
    }

    /**
     * Clears the session and logs out, returns RESULT_CANCELED with a LoginActivity intent to the
     * caller, finishes the host activity and opens the login screen.
     */
    private fun resetActivationProcess() {
        ConfigBeans.getInstance().sessionManager.clearDataAndLogout()
        hideSoftKeyboard()
        val intent = Intent(context, LoginActivity::class.java)
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        activity?.finish()
        startActivity(intent)
    }

    /**
     * The later checks override the earlier ones, so the bands are: up to 720 dp is SMALL, 721–900
     * is NORMAL and above 900 is LARGE. Example: 1920 px at 480 dpi gives 640 dp, which is SMALL.
     */
    private fun detectScreenSize(): DisplaySize {
        var screenSize: DisplaySize = DisplaySize.NORMAL
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val dpHeight = convertPixelsToDp(height, requireContext())

        if (dpHeight <= 720) {
            screenSize = DisplaySize.SMALL
        }
        if (dpHeight > 720) {
            screenSize = DisplaySize.NORMAL
        }
        if (dpHeight > 900) {
            screenSize = DisplaySize.LARGE
        }
        return screenSize
    }

    /**
     * Divides pixels by densityDpi/160 and truncates: 1000 px at 320 dpi gives 1000 / 2 = 500 dp.
     */
    private fun convertPixelsToDp(px: Int, context: Context): Int {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val dp: Int = (px / (metrics.densityDpi / 160f)).toInt()
        return dp
    }

    /**
     * Receives BroadcastService ticks. While the countdown runs, it disables the resend link and
     * shows the remaining time. timeCount is in milliseconds, so 65000 becomes 65 s and is shown
     * as 01:05.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && !intent.getBooleanExtra("isCountDownFinished", false)) {
                if (requireView().findViewById<TextView>(R.id.resend_text_view) != null) {
                    requireView().findViewById<TextView>(R.id.resend_text_view)
                        .isClickable = false
                    requireView().findViewById<TextView>(R.id.resend_text_view)
                        .text = Html.fromHtml(
                        "<u>" + DateUtils.formatElapsedTime(
                            intent.getLongExtra(
                                "timeCount",
                                0
                            ) / 1000
                        ) + "</u>"
                    )
                }
                timeLeft = false
            } else {
                // On a finished countdown, a resend count of 2 or more switches to the failure
                // layout. Otherwise the resend link is re-enabled with its label. Either way the
                // service is stopped.
                timeLeft = true
                if (requireView().findViewById<TextView>(R.id.resend_text_view) != null) {
                    if (countSendNewCode >= 2) {
                        showFailRequest()
                    } else {
                        requireView().findViewById<TextView>(R.id.resend_text_view)
                            .isClickable = true
                        requireView().findViewById<TextView>(R.id.resend_text_view)
                            .text =
                            Html.fromHtml("<u>" + getString(R.string.sms_code_send_new) + "</u>")
                    }

                    val serviceIntent = Intent(this@OtpCodeSmsFragment.context, BroadcastService::class.java)
                    activity?.stopService(serviceIntent)

                }
            }
        }
    }

    /**
     * TRANSACTION_AUTH first asks the server to send the code and starts the countdown only after
     * it succeeds. P2P_REGISTER and MIGRATION start the countdown at once.
     */
    private fun setUpTimer() {
        when (otpType) {
            OtpCodeSmsType.TRANSACTION_AUTH -> {
                callInitSmsAuth()
            }
            OtpCodeSmsType.P2P_REGISTER -> {
                timer()
            }
            else -> {
                timer()
            }
        }
    }

    private fun setUpActionBar() {
        when (otpType) {
            OtpCodeSmsType.TRANSACTION_AUTH, OtpCodeSmsType.P2P_REGISTER -> {
                activity?.actionBar?.hide()
            }
            else -> {
            }
        }
    }

    /**
     * Handles the provisioning reply from a MIGRATION resend. Success closes the loader and
     * restarts the countdown, and failure shows the failure layout.
     */
    private inner class ProvisionUserListener(activity: FragmentActivity?) :
        BaseRequestListener<TypStatusMsgServ>(activity, null) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            timer()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showFailRequest()
        }
    }

    private inner class InitSMSAuthorizeListener(activity: FragmentActivity?) :
        BaseRequestListener<TypStatusMsgServ>(activity, null) {
        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            timer()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            showFailRequest()
        }
    }

    /**
     * Clears the code field first so the auto-submit watcher cannot send the old code, then
     * requests a new P2P code for docID, sent as an empty string when null.
     */
    private fun resendP2POtpCode() {
        requireView().findViewById<OTPEditTextView>(R.id.activationCodeOTPEditTextView).setText("")
        val serviceRequest = P2PResendOTPCodeRequest(docID.orEmpty())
        val requestListener = P2PResendCodeListener(requireActivity())
        requestListener.showProgressDialog()
        RestManager.execute(serviceRequest, requestListener)
    }

    /**
     * Only success is handled here, by closing the loader and restarting the countdown. A failure
     * gets just the base listener's handling and leaves the screen as it was.
     */
    private inner class P2PResendCodeListener(fragmentActivity: FragmentActivity?) :
        BaseRequestListener<TypStatusMsgServ>(fragmentActivity, null) {

        override fun onRequestSuccess(result: TypStatusMsgServ) {
            super.onRequestSuccess(result)
            dismissLoader()
            timer()
        }
    }

    /**
     * Called back by the otpInputFinished handler. It shows the server's message in a dialog whose
     * positive action requests a new P2P code, whatever otpType is, and whose negative action does
     * nothing.
     */
    override fun resendSMSCode(msgStatus: MessageStatus?) {
        ProgressDialogFragment.showLoadingProgress(
            activity?.supportFragmentManager,
            null,
            msgStatus?.message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            { //positive button callback
                resendP2POtpCode()
            },
            { //negative button callback
            },
            null,
            getString(R.string.try_btn),
            false,
            false
        )
    }
}
