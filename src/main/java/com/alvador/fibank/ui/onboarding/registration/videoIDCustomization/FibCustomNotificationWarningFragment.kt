/*
 * Shows a warning screen for a video identification notification from the SDK base class, using
 * the app's own layout. onCreateView inflates that layout. onViewCreated then hides the back
 * button, wires cancel to closeOnBoarding, styles the continue button as an enabled blue try-again
 * action that calls the inherited sendAckActionButton, and fills in the image, title and text.
 * Known notification codes map to bundled drawables and strings and return early. Any other code
 * falls through to the image, title, description and button text carried in the notification
 * itself.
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

import eu.wellevex.sdk.base.ui.notification.customizable.CustomNotificationWarningFragment

class FibCustomNotificationWarningFragment : CustomNotificationWarningFragment() {

    /**
     * Holds the factory and the notification codes matched in onViewCreated. FACE_MISMATCH has no
     * branch there, so that code gets the generic fallback content.
     */
    companion object {
        @JvmStatic
        fun newInstance() = FibCustomNotificationWarningFragment()


        const val DOCUMENT_NOT_ALLOWED = "Document.NotAllowed"
        const val FACE_MISMATCH = "FacesMismatch.Detected"
        const val BANDWIDTH_TOO_LOW = "Bandwidth.TooLow"
        const val IMAGE_BLURRED = "Image.Blurred"
        const val LUMINANCE_TOO_LOW = "Luminance.TooLow"
        const val DOCUMENT_ILLEGIBLE = "Document.Illegible"

    }


    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_fib_custom_notification_warning, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val notificationData = notificationData

        Log.e("noticationData", "notificationData $notificationData")

        // The nav bar include is looked up by id for each child. Hiding back leaves cancel as the
        // nav bar's exit.
        requireView().findViewById<View>(R.id.warning_nav_bar_instance)
            .findViewById<ImageButton>(R.id.back_button).visibility = View.GONE

        requireView().findViewById<View>(R.id.warning_nav_bar_instance)
            .findViewById<TextView>(R.id.header).text = getString(R.string.onb_identification)

        requireView().findViewById<View>(R.id.warning_nav_bar_instance)
            .findViewById<ImageButton>(R.id.cancel_button).setOnClickListener {
                closeOnBoarding()
            }

        // Sets the button defaults before the code switch: enabled, blue background, white text
        // and the generic try-again label. Branches below only replace the label where needed.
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
            .findViewById<AppCompatButton>(R.id.continue_button).text = getString(R.string.try_again)

        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                sendAckActionButton()
            }

        // Each matched branch returns, so the fallback below never overwrites the bundled content.
        // Example: code Luminance.TooLow sets the eid_low_light image, title and text, keeps the
        // try_again label, and stops here.
        when (this.notificationData.code) {
            DOCUMENT_NOT_ALLOWED -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), com.alvador.fibank.R.drawable.eid_document_not_recognized
                    )
                )
                requireView().findViewById<TextView>(R.id.warning_title).text =
                    getString(R.string.eid_document_not_recognized_title)
                requireView().findViewById<TextView>(R.id.warning_text).text =
                    getString(R.string.eid_document_not_recognized_text)
                // Only this branch changes the button label; the other branches keep the try_again
                // label set above.
                requireView().findViewById<View>(R.id.bottom_button)
                    .findViewById<AppCompatButton>(R.id.continue_button).text =
                    getString(R.string.eid_warning_yes_try_again)

                return

            }

            // Blurred images reuse the low-light drawable and strings, so on screen this case
            // looks the same as LUMINANCE_TOO_LOW.
            IMAGE_BLURRED -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), com.alvador.fibank.R.drawable.eid_low_light
                    )
                )
                requireView().findViewById<TextView>(R.id.warning_title).text = getString(R.string.eid_low_light_title)
                requireView().findViewById<TextView>(R.id.warning_text).text = getString(R.string.eid_low_light_text)

                return
            }

            BANDWIDTH_TOO_LOW -> {

                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), com.alvador.fibank.R.drawable.ic_eid_bandwidth_low
                    )
                )
                requireView().findViewById<TextView>(R.id.warning_title).text =
                    getString(R.string.eid_bandwidth_low_title)
                requireView().findViewById<TextView>(R.id.warning_text).text =
                    getString(R.string.eid_bandwidth_low_text)

                return
            }

            LUMINANCE_TOO_LOW -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), com.alvador.fibank.R.drawable.eid_low_light
                    )
                )
                requireView().findViewById<TextView>(R.id.warning_title).text = getString(R.string.eid_low_light_title)
                requireView().findViewById<TextView>(R.id.warning_text).text = getString(R.string.eid_low_light_text)

                return
            }

            DOCUMENT_ILLEGIBLE -> {
                requireView().findViewById<ImageView>(R.id.image1).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), com.alvador.fibank.R.drawable.eid_document_not_recognized
                    )
                )
                requireView().findViewById<TextView>(R.id.warning_title).text =
                    getString(R.string.eid_document_not_readable_title)
                requireView().findViewById<TextView>(R.id.warning_text).text =
                    getString(R.string.eid_document_not_readable_text)

                return
            }
        }

        // Unknown codes fall back to the content supplied with the notification
        notificationData.image?.let {
            // Loads the image at its source size with a cross-fade. If image is null, image1 keeps
            // whatever the layout gave it.
            Glide.with(requireActivity()).load(it).override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.image1))
        }

        // Applies title and description as they are; a null value leaves the TextView empty.
        requireView().findViewById<TextView>(R.id.warning_title).text = notificationData.title
        requireView().findViewById<TextView>(R.id.warning_text).text = notificationData.description


        // Uses the generic try_again label when the notification carries no button text.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).text =
            notificationData.textButton ?: getString(R.string.try_again)

    }

    /**
     * Ends the whole host activity with RESULT_CANCELED and a data URI of CLOSE, rather than only
     * removing this fragment.
     */
    private fun closeOnBoarding() {
        val data = Intent()
        data.data = Uri.parse("CLOSE")
        requireActivity().setResult(RESULT_CANCELED, data)
        requireActivity().finish()
    }
}
