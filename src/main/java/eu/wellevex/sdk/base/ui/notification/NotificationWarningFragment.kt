/*
 * Shows a warning notification screen with a title and a description, plus an image, a continue
 * button, a footer action and a close action that appear only when their data is present. Styling
 * comes from an injected NotificationFullScreenStyle. The binding is set in onCreateView, used in
 * onActivityCreated and cleared in onDestroyView. The continue button calls feedback, the footer
 * action calls feedbackFooter and the close action calls feedbackClose.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import eu.wellevex.sdk.base.databinding.NotificationWarningBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationWarningBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.android.inject

class NotificationWarningFragment : NotificationWarningBaseFragment() {

    private var _binding: NotificationWarningBinding? = null
    /**
     * Throws if read outside the interval between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val notificationMediaStyle: NotificationFullScreenStyle by inject()

    companion object {
        @JvmStatic
        fun newInstance() = NotificationWarningFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        // A null image skips loading and leaves the image view with the visibility the layout
        // gives it.
        notificationData.image?.let { url ->
            Glide.with(requireActivity())
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            binding.image.visibility = View.VISIBLE
        }

        binding.title.text = notificationData.title
        binding.title.setTextColor(notificationMediaStyle.titleColor)
        binding.title.typeface = notificationMediaStyle.titleFont

        binding.description.text = notificationData.description
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)
        binding.description.typeface = notificationMediaStyle.descriptionFont

        // Only the text and visibility depend on textButton. The colour, background and font below
        // are applied to the button in every case.
        notificationData.textButton?.let { text ->
            binding.cont.visibility = View.VISIBLE
            binding.cont.text = text
        }
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        binding.cont.background = ResourcesCompat.getDrawable(
            resources, notificationMediaStyle.backgroundButton, null
        )
        binding.cont.typeface = notificationMediaStyle.textButtonFont

        binding.footerAction.setTextColor(notificationMediaStyle.textFooterActionColor)
        binding.footerAction.typeface = notificationMediaStyle.textFooterActionFont

        // The footer is made visible only when textFooter is non-null. Its colour and font are set
        // above in every case.
        notificationData.textFooter?.let { text ->
            binding.footerAction.visibility = View.VISIBLE
            binding.footerAction.text = text
        }

        // The close action reuses the footer colour and font, and is styled and shown only when
        // closeButton is non-null.
        notificationData.closeButton?.let { text ->
            binding.closeAction.setTextColor(notificationMediaStyle.textFooterActionColor)
            binding.closeAction.typeface = notificationMediaStyle.textFooterActionFont
            val closeTextSpannable = SpannableString(text)
            // Underlines the whole text, from 0 to its length, with no span flags.
            closeTextSpannable.setSpan(
                UnderlineSpan(),
                0,
                text.length,
                0
            )
            binding.closeAction.text = closeTextSpannable
            binding.closeAction.visibility = View.VISIBLE
        }

        // Click listeners are attached whether or not their views were made visible.
        binding.closeAction.setOnClickListener {
            feedbackClose.invoke()
        }

        binding.cont.setOnClickListener {
            feedback.invoke()
        }

        binding.footerAction.setOnClickListener {
            feedbackFooter.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so no destroyed views are held.
        _binding = null
    }
}
