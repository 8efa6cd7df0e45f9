/*
 * Shows the SDK's notification list screen inside the app's onboarding layout. After the base
 * class sets up its view, onViewCreated hides the back button and routes cancel to
 * closeOnBoarding. It also marks the progress indicator as complete and turns the continue button
 * into an enabled blue button that calls the inherited sendAckActionButton.
 */
package com.alvador.fibank.ui.onboarding.registration.videoIDCustomization

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationListFragment

class VideoIDNotificationListFragment : CustomNotificationListFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = VideoIDNotificationListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_video_id_notification_list, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reaches the nav bar's children through the include view once, via let, instead of
        // looking the include up again for each child.
        requireView().findViewById<View>(R.id.nav_bar_instance).let {

            it.findViewById<ImageButton>(R.id.back_button).visibility = View.GONE
            it.findViewById<ImageButton>(R.id.cancel_button).setOnClickListener {
                closeOnBoarding()
            }

            it.findViewById<TextView>(R.id.header).text = getString(R.string.onb_identification)

        }

        // Sets maxSteps and currentStep both to 6, so the indicator shows this screen as the last
        // of six steps.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 6

        // Enables the button and styles it blue with white text. Its label comes from the layout,
        // because nothing here sets it.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_primary_blue_rounded_8
        )

        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )

        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                sendAckActionButton()
            }
    }

    /**
     * Uses the same exit as the warning screen: RESULT_CANCELED with a CLOSE data URI, then
     * finishing the host activity.
     */
    private fun closeOnBoarding() {
        val data = Intent()
        data.data = Uri.parse("CLOSE")
        requireActivity().setResult(RESULT_CANCELED, data)
        requireActivity().finish()
    }
}
