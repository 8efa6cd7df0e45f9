/*
 * Shows an NFC prompt in the same layout as the multimedia notification: a title, a description
 * and a button, all styled from the injected NotificationFullScreenStyle. Tapping the button opens
 * the system NFC settings screen and records that it did. When the fragment resumes afterwards,
 * onResume calls the base class's feedback. If no activity can handle the settings intent,
 * feedback is called at once instead.
 */
package eu.wellevex.sdk.base.ui.notification

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import eu.wellevex.sdk.base.databinding.NotificationMultimediaBinding
import eu.wellevex.sdk.base.ui.base.notification.NotificationNfcSettingsBaseFragment
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import org.koin.android.ext.android.inject

internal class NotificationNfcSettingsFragment : NotificationNfcSettingsBaseFragment() {

    private var _binding: NotificationMultimediaBinding? = null

    private val binding get() = _binding!!

    /**
     * Set only after startActivity returns without throwing, so a failed launch never triggers
     * feedback from onResume.
     */
    private var isNfcSettingsOpened = false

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
        // Unlike the multimedia screen, this screen has no data check and no null checks. The
        // title, description and button are always made visible.
        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        binding.view.setBackgroundColor(notificationMediaStyle.backgroundColor)

        val title = notificationData.title
        binding.title.visibility = View.VISIBLE
        binding.title.text = title
        binding.title.setTextColor(notificationMediaStyle.titleColor)
        binding.title.typeface = notificationMediaStyle.titleFont

        val description = notificationData.description
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
        binding.description.setTextColor(notificationMediaStyle.descriptionColor)
        binding.description.typeface = notificationMediaStyle.descriptionFont

        val textButton = notificationData.textButton
        binding.cont.visibility = View.VISIBLE
        binding.cont.text = textButton
        binding.cont.setTextColor(notificationMediaStyle.textButtonColor)
        binding.cont.background = ResourcesCompat.getDrawable(
        this.resources,
        notificationMediaStyle.backgroundButton,
        null
        )
        binding.cont.typeface = notificationMediaStyle.textButtonFont

        binding.cont.setOnClickListener {
            // ACTION_NFC_SETTINGS is the platform intent for the device's NFC settings page. Some
            // devices have no activity for it, and the catch below handles that case.
            val intent = Intent(android.provider.Settings.ACTION_NFC_SETTINGS)
            try {
                startActivity(intent)
                isNfcSettingsOpened = true
            } catch (e: ActivityNotFoundException) {
                // No settings screen to open: report the NFC state now.
                feedback()
            }
        }

        requireActivity().dismissKeyBoard(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs when the screen first appears, but the flag is still false then.
        // After a tap opens settings and the user comes back, the flag is true and feedback runs.
        if(isNfcSettingsOpened) {
            feedback()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        /**
         * Creates an empty fragment. Its content comes from the base class's notificationData.
         */
        @JvmStatic
        fun newInstance(): NotificationNfcSettingsFragment = NotificationNfcSettingsFragment()
    }
}
