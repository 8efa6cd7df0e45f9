/*
 * Renders the help variant of a hologram notification as a looping Lottie animation plus an
 * underlined action link. newInstance stores the media through the inherited getArgs. onCreateView
 * inflates the binding. onViewCreated binds the style and data, starts the animation and wires the
 * link to the inherited feedbackFooter callback.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieDrawable

import eu.wellevex.sdk.base.databinding.NotificationMultimediaHologramHelpBinding
import eu.wellevex.sdk.base.ui.HologramMediaStyle
import eu.wellevex.sdk.base.ui.base.notification.HologramMediaNotificationBaseFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia

import org.koin.android.ext.android.inject

class HologramMediaHelpFragment : HologramMediaNotificationBaseFragment() {

    private lateinit var binding : NotificationMultimediaHologramHelpBinding
    /**
     * Resolved lazily by Koin on first access, which happens in onViewCreated.
     */
    private val hologramMediaStyle: HologramMediaStyle by inject()

    companion object {
        fun newInstance(data: HologramNotificationMedia): HologramMediaHelpFragment {
            val fragment = HologramMediaHelpFragment()
            fragment.arguments = getArgs(data)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationMultimediaHologramHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this method, so the lateinit
        // reads below are initialized.
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            style = hologramMediaStyle
            data = this@HologramMediaHelpFragment.data
            hologramAnimation.setAnimationFromUrl(this@HologramMediaHelpFragment.data.animation)
            // Makes the animation restart endlessly instead of stopping after one play.
            hologramAnimation.repeatCount = LottieDrawable.INFINITE
            hologramAnimation.playAnimation()

            val spannable = SpannableString(this@HologramMediaHelpFragment.data.actionText)
            // The span covers the whole text, so "Need help?" is underlined from index 0 to 10.
            spannable.setSpan(UnderlineSpan(), 0, this@HologramMediaHelpFragment.data.actionText.length, 0)
            hologramMediaAction.text = spannable
            hologramMediaAction.setOnClickListener {
                // The click passes the media's action value, not the displayed text.
                feedbackFooter.invoke(this@HologramMediaHelpFragment.data.action)
            }
        }
    }
}
