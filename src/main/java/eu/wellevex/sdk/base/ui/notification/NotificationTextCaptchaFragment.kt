/*
 * Shows a captcha notification screen with an image, a description, a pin-style code input and a
 * continue button, all coloured and fonted from styles injected by Koin. The view binding is
 * created in onCreateView, filled in onActivityCreated and cleared in onDestroyView, so it may
 * only be touched between those calls. Typing is watched so the continue button is enabled only
 * when the code has exactly lengthOtp characters. Pressing it hands the typed text to feedback.
 * Box sizes shrink for codes of 7 to 10 characters.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import eu.wellevex.sdk.base.databinding.NotificationTextCaptchaBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationTextCaptchaBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.ui.custom_notification.SpinnerStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import eu.wellevex.sdk.base.util.extension.showKeyBoard
import eu.wellevex.sdk.base.util.extension.toPx
import eu.wellevex.sdk.domain.model.videoid.event.notification.InputType
import org.koin.android.ext.android.inject

class NotificationTextCaptchaFragment : NotificationTextCaptchaBaseFragment() {

    private var _binding: NotificationTextCaptchaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Both styles are resolved lazily from Koin on first access.
     */
    private val notificationMediaStyle: NotificationFullScreenStyle by inject()
    private val spinnerStyle: SpinnerStyle by inject()

    companion object {
        @JvmStatic
        fun newInstance() = NotificationTextCaptchaFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationTextCaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when the views are filled here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        Glide.with(requireActivity())
            .load(notificationData.image)
            .override(Target.SIZE_ORIGINAL)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)

        binding.description.text = notificationData.description
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)
        binding.description.typeface = notificationMediaStyle.descriptionFont

        binding.cont.text = notificationData.textButton
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        binding.cont.background = ResourcesCompat.getDrawable(
            resources, notificationMediaStyle.backgroundButton, null
        )
        binding.cont.typeface = notificationMediaStyle.textButtonFont

        binding.inputPin.also {
            it.setInputType(
                when (notificationData.inputType) {
                    InputType.alphanumeric, InputType.alpha -> TYPE_CLASS_TEXT
                    InputType.numeric -> TYPE_CLASS_NUMBER
                }
            )
            // One box is drawn per expected character.
            it.setItemCount(notificationData.lengthOtp)
            it.setOnClickListener { view ->
                requireActivity().showKeyBoard(view)
            }
            // One colour is used for the cursor, the line and the text.
            val boxStrokeColor = spinnerStyle.boxStrokeColor
            it.setCursorColor(boxStrokeColor)
            it.setLineColor(boxStrokeColor)
            it.setTextColor(boxStrokeColor)
        }

        binding.cont.setOnClickListener {
            // Sends the text as typed; the watcher below decides by length whether the button is
            // enabled.
            feedback.invoke(binding.inputPin.text.toString())
        }

        binding.inputPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable) {
                // With lengthOtp 6, the fifth character leaves the button disabled and the sixth
                // enables it and hides the keyboard. Deleting a character disables it again.
                // activity?. skips the keyboard call if the fragment is detached.
                val enable = s.toString().length == notificationData.lengthOtp
                binding.cont.isEnabled = enable

                if (enable) activity?.dismissKeyBoard(binding.inputPin)
            }
        })

        // Opens the keyboard on the input as soon as the screen is filled.
        requireActivity().showKeyBoard(binding.inputPin)

        // With lengthOtp 8, boxes are 38 wide and high with spacing 4. With 9 or 10 they are 30
        // with spacing 3.5. Any other length keeps the layout's sizes. Each value passes through
        // toPx and is truncated to Int.
        if (notificationData.lengthOtp in 7..8) {
            binding.inputPin.also {
                it.setItemHeight(38.toPx.toInt())
                it.setItemWidth(38.toPx.toInt())
                it.setItemSpacing(4.toPx.toInt())
            }
        } else if (notificationData.lengthOtp in 9..10) {
            binding.inputPin.also {
                it.setItemHeight(30.toPx.toInt())
                it.setItemWidth(30.toPx.toInt())
                it.setItemSpacing(3.5.toPx.toInt())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed views.
        _binding = null
    }
}
