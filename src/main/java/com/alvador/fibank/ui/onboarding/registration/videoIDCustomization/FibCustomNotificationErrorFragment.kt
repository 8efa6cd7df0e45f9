/*
 * Shows the app's full-screen error notification for the video identification flow. onCreateView
 * inflates the layout, then onViewCreated styles the nav bar and bottom button and fills the
 * image, title and text according to notificationData.code. The try-again button hands the click
 * to the inherited sendAckActionButton. The cancel button ends the whole hosting activity with a
 * RESULT_CANCELED result whose data is the CustomVideoIdActivity.CLOSE Uri. notificationData must
 * be non-null by onViewCreated, since it is force-unwrapped.
 */
package com.alvador.fibank.ui.onboarding.registration.videoIDCustomization

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationErrorFragment

import kotlin.jvm.JvmStatic

/**
 * Error notification screen. Four known codes get local images, and three of them local strings.
 * The invalid captcha and any other code show the title and description carried in
 * notificationData; only other codes show its optional image.
 */
class FibCustomNotificationErrorFragment: CustomNotificationErrorFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fib_custom_notification_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the inherited notificationData once into a local of the same name, which every use
        // below refers to.
        var notificationData = notificationData

        Log.e("noticationData", "notificationData $notificationData")

        // Views are looked up inside their container (error_nav_bar_instance, bottom_button)
        // rather than across the whole layout, so ids such as header or continue_button resolve to
        // the copy in that container.
        requireView().findViewById<View>(R.id.error_nav_bar_instance).findViewById<TextView>(R.id.header).text = this.getString(
            R.string.onb_identification).toString()
        // The back button is hidden, leaving cancel as the only way out of this screen other than
        // the try-again button.
        requireView().findViewById<View>(R.id.error_nav_bar_instance).findViewById<ImageButton>(R.id.back_button).visibility = View.GONE
        requireView().findViewById<View>(R.id.error_nav_bar_instance).findViewById<ImageButton>(R.id.cancel_button).setOnClickListener { closeOnBoarding() }

        // Whatever the error code, the button is enabled, styled blue with white text and labelled
        // try again.
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_primary_blue_rounded_8)
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).text = this.getString(R.string.try_again)
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener { sendAckActionButton() }

        // The code picks the content, and !! throws NullPointerException if notificationData is
        // null. For example, code "Liveness.NotDetected" shows the no-movement image with the
        // local no-movement title and text, ignoring notificationData's own title and description.
        when (notificationData!!.code) {
            LIVENESS_NOT_DETECTED -> {
                requireView().findViewById<ImageView>(R.id.error_image).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.eid_no_move_detected_warning))
                requireView().findViewById<TextView>(R.id.error_title).text = this.getString(
                    R.string.eid_no_movement_detected_title)
                requireView().findViewById<TextView>(R.id.error_text).text = this.getString(R.string.eid_no_movement_detected_text)
            }

            // The title and text come from different string pairs here: a low-resolution title
            // with low-light text.
            CAMERA_REQUIREMENTS_NOT_SATISFIED -> {
                requireView().findViewById<ImageView>(R.id.error_image).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.eid_document_not_recognized))
                requireView().findViewById<TextView>(R.id.error_title).text = this.getString(R.string.eid_low_resolution_title)
                requireView().findViewById<TextView>(R.id.error_text).text = this.getString(
                    R.string.eid_low_light_text)
            }

            CAPTCHA_INVALID -> {
                requireView().findViewById<ImageView>(R.id.error_image).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.eid_no_move_detected_warning))
                // The app has no captcha text of its own, so the service's title and description
                // for the invalid captcha are shown.
                requireView().findViewById<TextView>(R.id.error_title).text = notificationData!!.title
                requireView().findViewById<TextView>(R.id.error_text).text = notificationData!!.description
            }

            // Uses the same image and low-light text as the camera branch, but the low-light
            // title.
            INACTIVE_USER_ABORTED -> {
                requireView().findViewById<ImageView>(R.id.error_image).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.eid_document_not_recognized))
                requireView().findViewById<TextView>(R.id.error_title).text = this.getString(R.string.eid_low_light_title)
                requireView().findViewById<TextView>(R.id.error_text).text = this.getString(
                    R.string.eid_low_light_text)
            }

            else -> {
                // Only codes outside the four constants load the notification's image. Glide loads
                // it at original size with a cross-fade, tied to the activity's lifecycle. When
                // image is null, the ImageView keeps whatever the layout gave it.
                val imageUrl = notificationData!!.image
                if (imageUrl != null) {
                    Glide.with(requireActivity()).load(imageUrl).override(Target.SIZE_ORIGINAL).transition(
                        DrawableTransitionOptions.withCrossFade()).into(requireView().findViewById<ImageView>(R.id.error_image))
                }
                requireView().findViewById<TextView>(R.id.error_title).text = notificationData!!.title
                requireView().findViewById<TextView>(R.id.error_text).text = notificationData!!.description
            }
        }
    }


    /**
     * setResult is called before finish() so that the result is delivered to the caller.
     */
    private fun closeOnBoarding(){
        val resultIntent = Intent()
        resultIntent.data = Uri.parse(CustomVideoIdActivity.CLOSE)
        requireActivity().setResult(RESULT_CANCELED, resultIntent)
        requireActivity().finish()
    }

    /**
     * These strings are matched against notificationData.code in onViewCreated; any other code,
     * including an empty one, falls to the else branch.
     */
    companion object {
        const val LIVENESS_NOT_DETECTED = "Liveness.NotDetected"
        const val CAMERA_REQUIREMENTS_NOT_SATISFIED = "CameraRequirements.NotSatisfied"
        const val CAPTCHA_INVALID = "Captcha.Invalid"
        const val INACTIVE_USER_ABORTED = "InactiveUser.Aborted"
        @JvmStatic
        fun newInstance(): FibCustomNotificationErrorFragment {
            return FibCustomNotificationErrorFragment()
        }
    }
}
