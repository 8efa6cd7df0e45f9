/*
 * Shows a full-screen error notification built from the base class's notificationData and styled
 * by an injected NotificationFullScreenStyle. The optional fields are image, title, footer, button
 * text, footer action and close text. Each is filled and made visible only when non-null, so the
 * layout's own defaults decide how absent parts look, while the description is always set. Three
 * views forward taps to the base class callbacks feedbackClose, feedback and feedbackFooter. The
 * binding lives from onCreateView to onDestroyView.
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
import eu.wellevex.sdk.base.databinding.NotificationErrorBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationErrorBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.android.inject

internal class NotificationErrorFragment : NotificationErrorBaseFragment() {

    private val notificationMediaStyle: NotificationFullScreenStyle by inject()

    private var _binding : NotificationErrorBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = NotificationErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        notificationData.image?.let {
            // Glide is tied to the activity rather than the fragment and loads at original size
            // with a cross-fade. The view becomes visible before loading finishes.
            Glide.with(requireActivity())
                .load(it)
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
            binding.image.visibility = View.VISIBLE
        }

        notificationData.title?.let {
            binding.title.text = it
            binding.title.setTextColor(notificationMediaStyle.titleColor)
            binding.title.typeface = notificationMediaStyle.titleFont
            binding.title.visibility = View.VISIBLE
        }

        binding.description.text = notificationData.description
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)
        binding.description.typeface = notificationMediaStyle.descriptionFont

        notificationData.footer?.let {
            binding.footer.setTextColor(notificationMediaStyle.textFooterColor)
            binding.footer.text = it
            binding.footer.typeface = notificationMediaStyle.textFooterFont
            binding.footer.visibility = View.VISIBLE
        }

        notificationData.textButton?.let {
            binding.cont.text = it
            binding.cont.setTextColor(notificationMediaStyle.textButtonBorderColor)
            // The button background is a drawable resource id from the style, resolved against
            // this fragment's resources.
            binding.cont.background = ResourcesCompat.getDrawable(resources, notificationMediaStyle.backgroundBorderButton, null)
            binding.cont.typeface = notificationMediaStyle.textButtonBorderFont
            binding.cont.visibility = View.VISIBLE
        }

        notificationData.textFooter?.let {
            val footerAction = SpannableString(it)
            // Underlines the whole string, e.g. a 5-character label gets span 0 to 5. The footer
            // action keeps the layout's color and font.
            footerAction.setSpan(UnderlineSpan(), 0, it.length, 0)
            binding.footerAction.text = footerAction
            binding.footerAction.visibility = View.VISIBLE
        }

        notificationData.closeButton?.let {
            binding.closeAction.setTextColor(notificationMediaStyle.textFooterActionColor)
            binding.closeAction.typeface = notificationMediaStyle.textFooterActionFont
            val footerAction = SpannableString(it)
            footerAction.setSpan(UnderlineSpan(), 0, it.length, 0)
            binding.closeAction.text = footerAction
            binding.closeAction.visibility = View.VISIBLE
        }

        // Listeners are attached even when the matching field was null and the view was left as
        // inflated.
        binding.closeAction.setOnClickListener { feedbackClose.invoke() }

        binding.cont.setOnClickListener { feedback.invoke() }

        binding.footerAction.setOnClickListener { feedbackFooter.invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed view.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance() = NotificationErrorFragment()
    }
}
