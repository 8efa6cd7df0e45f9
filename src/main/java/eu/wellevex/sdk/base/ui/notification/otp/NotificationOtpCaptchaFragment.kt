/*
 * Shows a full-screen one-time-code entry screen and returns the entered code to the caller. It
 * inflates the view binding, styles the views from the injected style objects, and fills texts,
 * input type and box count from notificationData. A code can reach inputPin in two ways: the user
 * types it, or the view model receives one through otpLiveData. Either way the TextWatcher enables
 * the continue button once the length matches. A click on that button passes the text to
 * feedback1, and the footer action calls feedback2. The binding is only valid between onCreateView
 * and onDestroyView.
 */
package eu.wellevex.sdk.base.ui.notification.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import eu.wellevex.sdk.base.databinding.NotificationOtpCaptchaBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationOtpCaptchaBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import eu.wellevex.sdk.base.util.extension.showKeyBoard
import eu.wellevex.sdk.base.util.extension.toPx
import eu.wellevex.sdk.domain.model.videoid.event.notification.InputType

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class NotificationOtpCaptchaFragment : NotificationOtpCaptchaBaseFragment() {

    private var _binding: NotificationOtpCaptchaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val vm: NotificationOtpCaptchaVM by viewModel()
    private val notificationMediaStyle: NotificationFullScreenStyle by inject()
    private val spinnerStyle: SpinnerStyle by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationOtpCaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)
        binding.description.text = notificationData.description
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)
        binding.description.typeface = notificationMediaStyle.descriptionFont
        binding.footer.text = notificationData.phoneUpdate
        binding.footer.setTextColor(notificationMediaStyle.textFooterColor)
        binding.footerAction.text = notificationData.textButton2
        binding.footerAction.setTextColor(notificationMediaStyle.textFooterActionColor)
        // The alpha and alphanumeric cases both get the plain text keyboard class; only numeric
        // gets the number pad.
        binding.inputPin.inputType = when (notificationData.inputType) {
            InputType.numeric -> android.text.InputType.TYPE_CLASS_NUMBER
            InputType.alphanumeric -> android.text.InputType.TYPE_CLASS_TEXT
            InputType.alpha -> android.text.InputType.TYPE_CLASS_TEXT
        }
        // The box count, the enable check in afterTextChanged and the autofill check in the
        // observer all use lengthOtp, so they stay in agreement.
        binding.inputPin.itemCount = notificationData.lengthOtp
        binding.inputPin.setOnClickListener {
            requireActivity().showKeyBoard(it)
        }

        binding.inputPin.setCursorColor(spinnerStyle.boxStrokeColor)
        binding.inputPin.setLineColor(spinnerStyle.boxStrokeColor)
        binding.inputPin.setTextColor(spinnerStyle.boxStrokeColor)

        binding.cont.text = notificationData.textButton1
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        binding.cont.background = ResourcesCompat.getDrawable(resources, notificationMediaStyle.backgroundButton, null)
        binding.cont.typeface = notificationMediaStyle.textButtonFont

        binding.cont.setOnClickListener {
            // Sends whatever inputPin currently holds; the watcher only enables this button once
            // the length equals lengthOtp.
            feedback1.invoke(binding.inputPin.text.toString())
        }
        binding.footerAction.setOnClickListener { feedback2.invoke() }

        binding.inputPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Example: with lengthOtp 6, typing the sixth character enables the button and
                // hides the keyboard; deleting one character disables it again.
                val enable = editable.length == notificationData.lengthOtp
                binding.cont.isEnabled = enable

                if (enable) {
                    activity?.dismissKeyBoard(binding.inputPin)
                }
            }
        })

        // Opens the keyboard straight away, so the user can type without tapping the field first.
        requireActivity().showKeyBoard(binding.inputPin)

        // Shrink the boxes so long codes still fit on screen
        when (notificationData.lengthOtp) {
            in 7..8 -> {
                // Example: lengthOtp 8 gives 38-unit boxes with 4-unit gaps, and 10 gives 30 with
                // 3.5. Any length outside 7..10 keeps the sizes set in the layout.
                binding.inputPin.itemHeight = 38.toPx.toInt()
                binding.inputPin.itemWidth = 38.toPx.toInt()
                binding.inputPin.itemSpacing = 4.toPx.toInt()
            }
            in 9..10 -> {
                binding.inputPin.itemHeight = 30.toPx.toInt()
                binding.inputPin.itemWidth = 30.toPx.toInt()
                binding.inputPin.itemSpacing = 3.5.toPx.toInt()
            }
        }

        // Starts fetching the code; the result arrives later on the UI scheduler, through the
        // observer registered below.
        vm.listenForOTP()

        // A received code of the wrong length is ignored. setText runs afterTextChanged, which
        // enables the button and closes the keyboard.
        vm.otpLiveData.observe(viewLifecycleOwner, { otp ->
            if (otp.length == notificationData.lengthOtp) {
                binding.inputPin.setText(otp)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that the fragment does not keep the destroyed view
        // hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Lets Java callers use NotificationOtpCaptchaFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = NotificationOtpCaptchaFragment()
    }
}
