/*
 * Fills a full-screen description layout from the base class's notificationData, using colors and
 * fonts from an injected NotificationFullScreenStyle. The view is inflated in onCreateView and
 * populated in onViewCreated. Tapping the action button passes the data's actionCode to the base
 * class's feedback callback.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eu.wellevex.sdk.base.databinding.NotificationDescriptionBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationDescriptionBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import org.koin.android.ext.android.inject

internal class NotificationDescriptionFragment : NotificationDescriptionBaseFragment() {

    /**
     * Assigned in onCreateView and never cleared, so it still refers to the last inflated view
     * after onDestroyView.
     */
    private lateinit var binding : NotificationDescriptionBinding

    private val notificationMediaStyle: NotificationFullScreenStyle by inject()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = NotificationDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the base class reports no data, the layout keeps its inflated defaults, no style is
        // applied and the action has no listener.
        if (!isDataInitialized()) return

        binding.frame.setBackgroundColor(notificationMediaStyle.backgroundColor)

        binding.descriptionTitle.text = notificationData.title
        binding.descriptionTitle.setTextColor(notificationMediaStyle.titleColor)
        binding.descriptionTitle.typeface = notificationMediaStyle.titleFont

        // Subtitle and body share the description color and font; only the title uses the title
        // style.
        binding.descriptionSubtitle.text = notificationData.subtitle
        binding.descriptionSubtitle.setTextColor(notificationMediaStyle.descriptionColor)
        binding.descriptionSubtitle.typeface = notificationMediaStyle.descriptionFont

        binding.descriptionContent.text = notificationData.description
        binding.descriptionContent.setTextColor(notificationMediaStyle.descriptionColor)
        binding.descriptionContent.typeface = notificationMediaStyle.descriptionFont

        binding.descriptionAction.text = notificationData.actionText
        binding.descriptionAction.setOnClickListener { feedback.invoke(notificationData.actionCode) }
    }

    companion object {

        fun newInstance() = NotificationDescriptionFragment()
    }
}
