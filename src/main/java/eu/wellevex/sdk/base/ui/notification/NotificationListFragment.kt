/*
 * Fills the notification list screen from the inherited notificationData and styles every element
 * from a NotificationFullScreenStyle resolved through Koin. The title, the continue button and the
 * close link's click listener are always set up. The description and the close label are shown
 * only when they are non-null. Up to three info rows are revealed in order, each with an optional
 * icon loaded by Glide. The button taps forward to the inherited feedback and feedbackClose
 * callbacks. The binding lives from onCreateView to onDestroyView, and all population happens in
 * onActivityCreated.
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
import eu.wellevex.sdk.base.databinding.NotificationListBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationListBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.android.inject

class NotificationListFragment: NotificationListBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): NotificationListFragment {
            return NotificationListFragment()
        }
    }

    private var _binding: NotificationListBinding? = null
    /**
     * Throws if touched while _binding is null, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily by Koin on first access, which happens in onActivityCreated, so a
     * NotificationFullScreenStyle definition must be available by then.
     */
    private val notificationMediaStyle: NotificationFullScreenStyle by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        binding.title.text = notificationData.title
        binding.title.setTextColor(notificationMediaStyle.titleColor)
        binding.title.setTypeface(notificationMediaStyle.titleFont)

        // Visibility is only switched on here and never off, so with a null description the view
        // keeps whatever visibility the layout gives it.
        notificationData.description?.let {descrition ->
            binding.description.visibility = View.VISIBLE
            binding.description.text = descrition
            binding.description.setTextColor(notificationMediaStyle.descriptionColor)
            binding.description.setTypeface(notificationMediaStyle.descriptionFont)
        }

        // Each info entry is mapped by position onto one of three fixed rows, and any index above
        // 2 matches no branch and is not shown. For example, five entries fill rows 1 to 3 and
        // drop the last two. With one entry, rows 2 and 3 keep their layout visibility.
        notificationData.info.forEachIndexed { index, info ->
            when(index) {
                0 -> {
                    binding.info1.visibility = View.VISIBLE

                    // When the icon is empty, no load is started and image1 keeps its layout
                    // content, while the row's text is still filled.
                    if (info.icon.isNotEmpty()) {
                        // The request is tied to the host activity's lifecycle, and
                        // requireActivity throws if the fragment is detached. SIZE_ORIGINAL
                        // decodes at the source's own dimensions rather than the view's size, and
                        // the image fades in.
                        Glide
                            .with(requireActivity())
                            .load(info.icon)
                            .override(Target.SIZE_ORIGINAL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image1)
                    }

                    binding.text1.text = info.text
                    binding.text1.setTextColor(notificationMediaStyle.descriptionColor)
                    binding.text1.setTypeface(notificationMediaStyle.descriptionFont)
                }

                1 -> {
                    binding.info2.visibility = View.VISIBLE

                    if (info.icon.isNotEmpty()) {
                        Glide
                            .with(requireActivity())
                            .load(info.icon)
                            .override(Target.SIZE_ORIGINAL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image2)
                    }

                    binding.text2.text = info.text
                    binding.text2.setTextColor(notificationMediaStyle.descriptionColor)
                    binding.text2.setTypeface(notificationMediaStyle.descriptionFont)
                }

                2 -> {
                    binding.info3.visibility = View.VISIBLE

                    if (info.icon.isNotEmpty()) {
                        Glide
                            .with(requireActivity())
                            .load(info.icon)
                            .override(Target.SIZE_ORIGINAL)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.image3)
                    }

                    binding.text3.text = info.text
                    binding.text3.setTextColor(notificationMediaStyle.descriptionColor)
                    binding.text3.setTypeface(notificationMediaStyle.descriptionFont)
                }


            }
        }

        binding.cont.text = notificationData.textButton
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        // backgroundButton is a drawable resource id. It is resolved with a null theme, so theme
        // attributes inside the drawable are not applied.
        binding.cont.background = ResourcesCompat.getDrawable(resources, notificationMediaStyle.backgroundButton, null)
        binding.cont.setTypeface(notificationMediaStyle.textButtonFont)
        // Each tap runs the inherited feedback. Unlike the modal screen, nothing here closes the
        // fragment afterwards.
        binding.cont.setOnClickListener {
            feedback.invoke()
        }

        notificationData.closeButton?.let{
            binding.closeAction.setTextColor(notificationMediaStyle.textFooterActionColor)
            binding.closeAction.setTypeface(notificationMediaStyle.textFooterActionFont)
            // The underline span runs from 0 to the label's full length, so the whole close label
            // is underlined.
            val content = SpannableString(it)
            content.setSpan(UnderlineSpan(), 0, it.length, 0)
            binding.closeAction.text = content
            binding.closeAction.visibility = View.VISIBLE
        }

        // The listener is attached even when closeButton is null. Whether it can be tapped then
        // depends on the view's layout visibility.
        binding.closeAction.setOnClickListener {
            feedbackClose.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
