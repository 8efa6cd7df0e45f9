/*
 * Populates a modal notification view from the inherited notificationData and styles it from a
 * Koin-provided NotificationFullScreenStyle. The image, title, description and animation are each
 * revealed only when their value is non-null, and the image and animation are loaded from those
 * values. The continue button always gets its text, style and listener. A tap runs the inherited
 * feedback and then dismisses the modal. Population happens in onViewCreated, between binding
 * creation in onCreateView and clearing in onDestroyView.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import eu.wellevex.sdk.base.databinding.NotificationModalBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationModalBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.android.inject

class NotificationModalFragment : NotificationModalBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            NotificationModalFragment().apply {
            }
    }

    private var _binding: NotificationModalBinding? = null
    private val binding get() = _binding!!

    private val notificationMediaStyle: NotificationFullScreenStyle by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NotificationModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)
        // The image is loaded at its original size with a crossfade, in a request bound to the
        // host activity.
        notificationData.image?.let {
            binding.image.visibility = View.VISIBLE

            Glide
                .with(requireActivity())
                .load(it)
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        notificationData.title?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it
            binding.title.setTypeface(notificationMediaStyle.titleFont)
        }
        // The color is set outside the let, so it applies whether or not a title exists, while the
        // font is set only when one does.
        binding.title.setTextColor(notificationMediaStyle.titleColor)

        notificationData.description?.let {
            binding.description.visibility = View.VISIBLE
            binding.description.text = it
            binding.description.setTypeface(notificationMediaStyle.descriptionFont)
        }
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)

        notificationData.animation?.let {
            binding.animation.visibility = View.VISIBLE
            // The animation string is fetched as a URL.
            binding.animation.setAnimationFromUrl(it)
        }

        binding.cont.text = notificationData.textButton

        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        // Uses backgroundBorderButton, where the list screen uses backgroundButton.
        binding.cont.background = ResourcesCompat.getDrawable(resources, notificationMediaStyle.backgroundBorderButton, null)
        binding.cont.setTypeface(notificationMediaStyle.textButtonFont)
        // feedback runs before dismiss, so the callback executes while the modal is still showing.
        binding.cont.setOnClickListener {
            feedback.invoke()

            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the view is gone while the fragment object may remain.
        _binding = null
    }

}
