/*
 * Shows a six-character SMS code screen for contract signing, built on the SDK's
 * CustomNotificationOtpCaptchaFragment. onViewCreated fills the header, progress bar and masked
 * phone text, then wires the keyboard observer, the hidden code input, the continue button and the
 * resend link. Each edit to the hidden EditText is lowercased, spread over six display boxes and
 * stored in lowerCaseText; the continue button is enabled only at exactly six characters. Continue
 * re-checks the length and hands the code to sendAckActionButton1, resend calls
 * sendAckActionButton2, and cancel finishes the activity with RESULT_CANCELED.
 */
package com.alvador.fibank.ui.onboarding.registration.videoIDCustomization

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines
import com.alvador.fibank.util.KeyboardObserver

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationOtpCaptchaFragment

import java.util.Locale

class FibCustomNotificationOtpCaptchaFragment :
    CustomNotificationOtpCaptchaFragment() {

    /**
     * The six display boxes in digit order, assigned in setupSmsCodeInput; reading it before that
     * call throws because it is lateinit.
     */
    private lateinit var boxes: List<TextView>
    /**
     * Kept as a field so the observer stays referenced for the fragment's lifetime after
     * setupKeyboardObserver creates it.
     */
    private var keyboardObserver: KeyboardObserver? = null
    /**
     * The latest lowercased content of the hidden input, refreshed on every edit; it is the one
     * value checked for length 6 and sent on continue.
     */
    private var lowerCaseText = ""
    /**
     * Background of the first box captured before any error styling;
     * revertWrongSmsCodeChangesChanges puts this same Drawable instance back on all six boxes.
     */
    private var originalBoxBackgroundResource: Drawable? = null

    companion object {
        @JvmStatic
        fun newInstance() = FibCustomNotificationOtpCaptchaFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_fib_custom_notification_otp_captcha,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base fragment's own onViewCreated runs before this screen customises its views.
        super.onViewCreated(view, savedInstanceState)

        // Setup header
        view.findViewById<View>(R.id.nav_bar_instance).findViewById<TextView>(R.id.header).text =
            getString(R.string.onb_contract_signing)
        // With back hidden, cancel is the only header action, and it leaves onboarding entirely.
        view.findViewById<View>(R.id.nav_bar_instance).findViewById<ImageButton>(R.id.back_button).isVisible = false
        view.findViewById<View>(R.id.nav_bar_instance).findViewById<ImageButton>(R.id.cancel_button)
            .setOnClickListener { closeOnBoarding() }

        // The bar shows the final step, 6 of 6.
        view.findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        view.findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 6

        // Setup description text
        val phone = OnBoardingUtils.onBoardingModel.requestSaveSignupRequestModel?.phoneNumber?.takeLast(3).orEmpty()
        // Only the last three digits are shown: "0888123456" gives "***456"; a missing model or
        // phone gives just "***".
        view.findViewById<TextView>(R.id.eidOtpTextView).text = getString(R.string.eid_otp_text, "***$phone")

        // Init subviews
        setupKeyboardObserver(view)
        // Must run before any text can change, since the watcher writes into the boxes and reads
        // lowerCaseText.
        setupSmsCodeInput()
        setupAdvanceButton()
        // Does not request a code; it only underlines the resend link and wires its click.
        resendCode()
    }

    private fun setupKeyboardObserver(view: View) {
        setupUI(view)

        keyboardObserver = KeyboardObserver(view)
        // When the callback reports true the bottom button is hidden, otherwise it is shown again.
        keyboardObserver!!.subscribe {
            if (it) {
                requireView().findViewById<View>(R.id.bottom_button)?.isVisible = false
            } else {
                requireView().findViewById<View>(R.id.bottom_button)?.isVisible = true
            }
        }
    }

    private fun setupSmsCodeInput() {
        // Captured from first_digit only, before setup changes any background.
        originalBoxBackgroundResource = requireView().findViewById<TextView>(R.id.first_digit).background
        boxes = listOf<TextView>(
            requireView().findViewById(R.id.first_digit),
            requireView().findViewById(R.id.second_digit),
            requireView().findViewById(R.id.third_digit),
            requireView().findViewById(R.id.fourth_digit),
            requireView().findViewById(R.id.fifth_digit),
            requireView().findViewById(R.id.sixth_digit)
        )

        // The hidden EditText holds the real input; the six boxes only mirror it.
        requireView().findViewById<EditText>(R.id.real_code_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {

                // For example "AB12" becomes "ab12", so the boxes show a, b, 1, 2 and the last two
                // are emptied.
                splitSmsCodeAcrossMultipleBoxes(text.toString().lowercase(Locale.getDefault()))

                lowerCaseText = requireView().findViewById<EditText>(R.id.real_code_input).text.toString()
                    .lowercase(Locale.getDefault())

                runCanContinueChecks()
                // Any edit, including clearing, resets all six boxes to the plain white
                // background.
                displayErrorBackground(hasError = false)
            }
        })
    }

    private fun setupAdvanceButton() {
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).text =
            getString(R.string.onb_sign)

        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                runValidationsAndAdvance()
            }
    }

    /**
     * Box i shows character i or nothing; characters past the sixth are not shown, e.g. "1234567"
     * shows "123456" while lowerCaseText keeps length 7 and the button stays disabled.
     */
    private fun splitSmsCodeAcrossMultipleBoxes(number: String) {
        requireView().findViewById<TextView>(R.id.first_digit)
            .text = number.getOrNull(0)?.toString().orEmpty()
        requireView().findViewById<TextView>(R.id.second_digit)
            .text = number.getOrNull(1)?.toString().orEmpty()
        requireView().findViewById<TextView>(R.id.third_digit)
            .text = number.getOrNull(2)?.toString().orEmpty()
        requireView().findViewById<TextView>(R.id.fourth_digit)
            .text = number.getOrNull(3)?.toString().orEmpty()
        requireView().findViewById<TextView>(R.id.fifth_digit)
            .text = number.getOrNull(4)?.toString().orEmpty()
        requireView().findViewById<TextView>(R.id.sixth_digit)
            .text = number.getOrNull(5)?.toString().orEmpty()
    }

    private fun runCanContinueChecks() {
        // Enabled only at exactly six characters; five or seven both disable it.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).isEnabled =
            lowerCaseText.length == 6

        // Background and white text are applied on every edit, whatever the enabled state.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_primary_blue_rounded_8
        )

        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        // Hide keyboard when button is enabled
        if (lowerCaseText.length == 6) {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard for whichever view currently has focus in the activity window.
            inputMethodManager.hideSoftInputFromWindow(activity?.window?.currentFocus?.windowToken, 0)
        }
    }

    private fun runValidationsAndAdvance() {
        // runValidations also sets the box backgrounds, red on failure or the original on success.
        if (runValidations()) {
            sendAckActionButton1(lowerCaseText)
        } else {
            // Needed because displayWrongSmsCodeChanges clears the input, which fires
            // onTextChanged and resets the boxes to white; this call paints them red again
            // afterwards.
            displayErrorBackground(hasError = true)
            return
        }
    }

    /**
     * true gives every box the red-bordered drawable, false the plain white one; each box gets its
     * own drawable from getDrawable.
     */
    private fun displayErrorBackground(hasError: Boolean) {
        if (hasError) {
            requireView().findViewById<TextView>(R.id.first_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
            requireView().findViewById<TextView>(R.id.second_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
            requireView().findViewById<TextView>(R.id.third_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
            requireView().findViewById<TextView>(R.id.fourth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
            requireView().findViewById<TextView>(R.id.fifth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
            requireView().findViewById<TextView>(R.id.sixth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8_bordered_red
            )
        } else {
            requireView().findViewById<TextView>(R.id.first_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
            requireView().findViewById<TextView>(R.id.second_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
            requireView().findViewById<TextView>(R.id.third_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
            requireView().findViewById<TextView>(R.id.fourth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
            requireView().findViewById<TextView>(R.id.fifth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
            requireView().findViewById<TextView>(R.id.sixth_digit).background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_white_rounded_8
            )
        }
    }

    // Input validations
    private fun runValidations(): Boolean {
        // The only check is the length; any six characters pass.
        if (!validateSmsCode(lowerCaseText)) {
            displayWrongSmsCodeChanges()
            return false
        } else {
            revertWrongSmsCodeChangesChanges()
        }

        return true
    }

    private fun validateSmsCode(smsCode: String): Boolean {
        return smsCode.length == 6
    }

    private fun displayWrongSmsCodeChanges() {
        boxes.forEach { it.setBackgroundResource(R.drawable.bg_white_rounded_8_bordered_red) }
        // Setting "" fires the watcher, which empties the boxes, sets lowerCaseText to "" and
        // disables continue.
        requireView().findViewById<EditText>(R.id.real_code_input).setText("")
    }

    private fun revertWrongSmsCodeChangesChanges() {
        boxes.forEach { it.background = originalBoxBackgroundResource }
    }

    private fun setupUI(view: View) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is FloatLabelEditTextNoLines) {
            // Returning false leaves the touch unconsumed, so normal handling still runs after the
            // keyboard is hidden; ViewGroups get the listener too.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    hideSoftKeyboard()
                }
                false
            }
        }

        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Depth-first walk, so every descendant of the root is visited once.
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    private fun hideSoftKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment root's window token, unlike runCanContinueChecks, which uses the
        // focused view's token.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    private fun resendCode() {
        val mSpannableString = SpannableString(requireView().findViewById<TextView>(R.id.resend_code_tv).text)
        // Underlines the whole current text, from 0 to its length, with no span flags.
        mSpannableString.setSpan(
            UnderlineSpan(),
            0,
            requireView().findViewById<TextView>(R.id.resend_code_tv).text.length,
            0
        )
        requireView().findViewById<TextView>(R.id.resend_code_tv).text = mSpannableString
        requireView().findViewById<TextView>(R.id.resend_code_tv).setOnClickListener {
            // Resend is delegated to the base fragment's second action.
            sendAckActionButton2()
        }
    }

    private fun closeOnBoarding() {
        val intent = Intent()
        // The parsed "CLOSE" URI is the result data, returned with RESULT_CANCELED before the
        // activity finishes.
        intent.data = Uri.parse("CLOSE")
        requireActivity().setResult(Activity.RESULT_CANCELED, intent)
        requireActivity().finish()
    }
}
