/*
 * Fills a full-screen notification view from the base class's notificationData, and styles its
 * text and button with the injected NotificationFullScreenStyle. The view is inflated in
 * onCreateView, filled in onActivityCreated and released in onDestroyView, so the views can only
 * be reached between those two callbacks. Each optional field (image, title, description, Lottie
 * animation, button text, footer text and close text) makes its view visible only when it is
 * non-null. Clicks on the button, the footer and the close text go to the base class's feedback,
 * feedbackFooter and feedbackClose.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import eu.wellevex.sdk.base.databinding.NotificationMultimediaBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationMultimediaBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import org.koin.android.ext.android.inject

internal class NotificationMultimediaFragment : NotificationMultimediaBaseFragment() {

    private var _binding: NotificationMultimediaBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Koin resolves this lazily, so the style object is first looked up when onActivityCreated
     * reads it.
     */
    private val notificationMediaStyle by inject<NotificationFullScreenStyle>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationMultimediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the base class reports no data, the view stays as it was inflated, with no content,
        // styling or click listeners applied.
        if (!isDataInitialized()) {
            return
        }

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        notificationData.image?.let {
            binding.image.visibility = View.VISIBLE
            // centerInside fits the image inside the view without cropping it. Because of
            // SIZE_ORIGINAL below, Glide decodes the image at the source's own size before it is
            // fitted.
            val requestOptions = RequestOptions()
            requestOptions.centerInside()

            // Tying the request to the activity makes Glide follow that activity's lifecycle. The
            // cross-fade animates the image in once it has loaded.
            Glide.with(requireActivity())
                .load(it)
                .override(Target.SIZE_ORIGINAL)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }

        notificationData.title?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it
            binding.title.setTextColor(notificationMediaStyle.titleColor)
            binding.title.typeface = notificationMediaStyle.titleFont
        }

        notificationData.description?.let {
            binding.description.visibility = View.VISIBLE
            binding.description.text = it
            binding.description.setTextColor(notificationMediaStyle.descriptionColor)
            binding.description.typeface = notificationMediaStyle.descriptionFont
        }

        // The value is passed to the view as the URL of a Lottie animation, which then loops
        // without end.
        notificationData.animation?.let {
            binding.animation.visibility = View.VISIBLE
            binding.animation.setAnimationFromUrl(it)
            binding.animation.repeatCount = LottieDrawable.INFINITE
            binding.animation.playAnimation()
        }

        notificationData.textButton?.let {
            binding.cont.visibility = View.VISIBLE
            binding.cont.text = it
            binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
            // backgroundButton is used as a drawable resource id. Passing null as the theme
            // resolves it without one.
            binding.cont.background = ResourcesCompat.getDrawable(
                        this.resources,
                notificationMediaStyle.backgroundButton,
                        null
            )
            binding.cont.typeface = notificationMediaStyle.textButtonFont
        }

        notificationData.textFooter?.let {
            binding.footerAction.setTextColor(notificationMediaStyle.textFooterActionColor)
            binding.footerAction.typeface = notificationMediaStyle.textFooterActionFont
            val spf = SpannableString(it)

            // The underline covers the whole string, from index 0 up to its length. For "Skip"
            // that is characters 0 to 4.
            spf.setSpan(UnderlineSpan(), 0, it.length, 0)

            binding.footerAction.text = spf
            binding.footerAction.visibility = View.VISIBLE
        }

        notificationData.closeButton?.let {
            // The close text reuses the footer's colour and font, so the two links look the same.
            binding.closeAction.setTextColor(notificationMediaStyle.textFooterActionColor)
            binding.closeAction.typeface = notificationMediaStyle.textFooterActionFont
            val spf = SpannableString(it)

            spf.setSpan(UnderlineSpan(), 0, it.length, 0)

            binding.closeAction.text = spf
            binding.closeAction.visibility = View.VISIBLE
        }

        // These listeners are attached whether or not the matching text was present. The button
        // passes actionButton to feedback unchanged.
        binding.closeAction.setOnClickListener { feedbackClose() }
        binding.cont.setOnClickListener { feedback(notificationData.actionButton) }
        binding.footerAction.setOnClickListener { feedbackFooter(notificationData.actionFooter!!) }
        requireActivity().dismissKeyBoard(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so that the fragment, which can outlive its view, keeps no reference
        // to views that have been destroyed.
        _binding = null
    }

    companion object {

        /**
         * Takes no arguments. The notification content comes from the base class's
         * notificationData, not from a Bundle.
         */
        @JvmStatic
        fun newInstance(): NotificationMultimediaFragment = NotificationMultimediaFragment()
    }
}
