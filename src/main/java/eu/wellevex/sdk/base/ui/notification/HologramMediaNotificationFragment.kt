/*
 * Renders the standard hologram notification as an animated GIF loaded by Glide plus an underlined
 * action link. In newInstance the media reaches the fragment through arguments built by the
 * inherited getArgs. onCreateView inflates the binding. onViewCreated then binds the injected
 * style and the data, starts the image load and wires the link to feedbackFooter.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import eu.wellevex.sdk.base.databinding.NotificationMultimediaHologramIntroBinding
import eu.wellevex.sdk.base.ui.HologramMediaStyle
import eu.wellevex.sdk.base.ui.base.notification.HologramMediaNotificationBaseFragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia

import org.koin.android.ext.android.inject

class HologramMediaNotificationFragment : HologramMediaNotificationBaseFragment() {

    private lateinit var binding : NotificationMultimediaHologramIntroBinding
    /**
     * Injected lazily by Koin and first read in onViewCreated.
     */
    private val hologramMediaStyle: HologramMediaStyle by inject()

    companion object {
        fun newInstance(data: HologramNotificationMedia): HologramMediaNotificationFragment {
            val fragment = HologramMediaNotificationFragment()
            fragment.arguments = getArgs(data)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationMultimediaHologramIntroBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            style = hologramMediaStyle
            data = this@HologramMediaNotificationFragment.data
            // Glide ties the load to the activity's lifecycle, and requireActivity throws if the
            // fragment is not attached. asGif decodes the source as an animated GIF, and the
            // cross-fade blends it in once it is ready.
            Glide.with(requireActivity())
                    .asGif()
                    .load(this@HologramMediaNotificationFragment.data.gif)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(hologramMediaGif)

            val spannable = SpannableString(this@HologramMediaNotificationFragment.data.actionText)
            // The span runs from 0 to the full length, so every character of the action text is
            // underlined.
            spannable.setSpan(UnderlineSpan(), 0, this@HologramMediaNotificationFragment.data.actionText.length, 0)
            hologramMediaAction.text = spannable
            hologramMediaAction.setOnClickListener {
                // The click hands the media's action value, not the visible text, to the inherited
                // callback.
                feedbackFooter.invoke(this@HologramMediaNotificationFragment.data.action)
            }
        }
    }
}
