/*
 * Shows the app's multimedia notification screens, such as document front and back help, face help
 * and process completed, in the video identification flow. onViewCreated styles the nav bar, the
 * bottom button and a progress indicator, then runs four when blocks over notificationData.type.
 * The first sets the button label or acknowledges at once; the others choose the body text, title
 * and image. The continue button hands the click to the inherited sendAckActionButton. Cancel
 * finishes the hosting activity with RESULT_CANCELED and the CustomVideoIdActivity.CLOSE Uri.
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
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationMultimediaFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.classification.NotificationMediaType

import kotlin.jvm.JvmStatic

class FibCustomNotificationMultimediaFragment: CustomNotificationMultimediaFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.fragment_fib_custom_notification_multimedia, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every type gets the same enabled blue button; only PROCESS_COMPLETED changes its label
        // further down, and the other types keep the layout's label.
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).background = ContextCompat.getDrawable(
            requireContext(), R.drawable.bg_primary_blue_rounded_8)
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        requireView().findViewById<View>(R.id.nav_bar_instance).findViewById<TextView>(R.id.header).text = this.getString(R.string.onb_identification).toString()
        requireView().findViewById<View>(R.id.nav_bar_instance).findViewById<ImageButton>(R.id.back_button).visibility = View.GONE
        requireView().findViewById<View>(R.id.nav_bar_instance).findViewById<ImageButton>(R.id.cancel_button).setOnClickListener{ closeOnBoarding() }
        // currentStep equals maxSteps, 6 of 6, for every notification type shown here.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6


        // Only PROCESS_COMPLETED and UNKNOWN act in this block; the other branches leave the
        // screen as styled above.
        when(notificationData.type) {
            NotificationMediaType.AUDIO_CAPTCHA -> {
            }
            NotificationMediaType.AUDIO_CAPTCHA_HELP -> {
            }
            NotificationMediaType.DOCUMENT_BACK_HELP -> {
            }
            NotificationMediaType.DOCUMENT_FRONT_HELP -> {
            }
            NotificationMediaType.FACE_HELP -> {
            }
            NotificationMediaType.PRESENTATION -> {

            }
            NotificationMediaType.PROCESS_COMPLETED -> {
                requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).text = this.getString(R.string.eid_completed_process_close)
            }
            // The method does not return after acknowledging, so for UNKNOWN the text, title, face
            // image and click listener below are still set.
            NotificationMediaType.UNKNOWN -> {
                // Unknown notifications are acknowledged right away
                sendAckActionButton()
            }
        }

        // As an expression with no else, this when must cover every NotificationMediaType value,
        // so a new value in that enum stops compiling until a branch is added.
        requireView().findViewById<TextView>(R.id.text).text = when (notificationData.type) {
            NotificationMediaType.PRESENTATION -> "Notification de presentaci\u00f3n"
            NotificationMediaType.AUDIO_CAPTCHA_HELP -> "Notificacion de ayuda de audio captcha"
            NotificationMediaType.AUDIO_CAPTCHA -> "Notificacion de audio captcha"
            NotificationMediaType.DOCUMENT_FRONT_HELP -> getString(R.string.onb_id_please_scan_front)
            NotificationMediaType.DOCUMENT_BACK_HELP -> getString(R.string.onb_id_please_scan_back)
            NotificationMediaType.FACE_HELP -> getString(R.string.onb_look_and_smile)
            NotificationMediaType.PROCESS_COMPLETED -> getString(R.string.onbording_eid_completed_title)
            NotificationMediaType.UNKNOWN -> "Notificacion desconocidaASDGACSYDFASD"
        }
        // Types not listed fall back to the front-document title. For example, FACE_HELP gets
        // onb_video_record, while PRESENTATION or AUDIO_CAPTCHA get video_id_front.
        requireView().findViewById<TextView>(R.id.title).text = when (notificationData.type) {
            NotificationMediaType.DOCUMENT_FRONT_HELP -> getString(R.string.video_id_front)
            NotificationMediaType.DOCUMENT_BACK_HELP ->  getString(R.string.video_id_back)
            NotificationMediaType.FACE_HELP -> getString(R.string.onb_video_record)
            NotificationMediaType.PROCESS_COMPLETED ->  getString(R.string.onbording_eid_completed_text)
            else -> getString(R.string.video_id_front)
        }

        // Front and back help get ID card images and completion gets the large logo. Every other
        // type, FACE_HELP and UNKNOWN included, gets the face image. context?.let passes a null
        // drawable, clearing the image, only when the fragment has no context.
        when (notificationData.type) {
            NotificationMediaType.DOCUMENT_FRONT_HELP -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.img_id_front
                    )})
            }
            NotificationMediaType.DOCUMENT_BACK_HELP -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.img_id_back
                    )})
            }
            NotificationMediaType.PROCESS_COMPLETED -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.img_logo_fibank_big
                    )})
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.img_video_id_face
                    )}
                )
            }
        }

        // Set after all type handling, so the listener is attached for every type, UNKNOWN
        // included.
        requireView().findViewById<View>(R.id.bottom_button).findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener { sendAckActionButton() }
        Log.e("notification", "notification $notificationData")
    }


    /**
     * Same close path as the error fragment: the result is set on the activity before finish() so
     * that the caller receives RESULT_CANCELED with the CLOSE Uri as data.
     */
    private fun closeOnBoarding(){
        val resultIntent = Intent()
        resultIntent.data = Uri.parse(CustomVideoIdActivity.CLOSE)
        requireActivity().setResult(RESULT_CANCELED, resultIntent)
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FibCustomNotificationMultimediaFragment {
            return FibCustomNotificationMultimediaFragment()
        }
    }
}
