/*
 * Base fragment for hologram media notifications: getArgs packs the media into the fragment's
 * arguments, onCreate restores it into data, and feedbackFooter must be assigned before it is
 * used.
 */
package eu.wellevex.sdk.base.ui.base.notification

import android.os.Bundle
import androidx.fragment.app.Fragment
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia

abstract class HologramMediaNotificationBaseFragment : Fragment() {

    protected lateinit var data: HologramNotificationMedia

    lateinit var feedbackFooter: (feedback: String) -> Unit

    companion object {
        const val MEDIA_DATA_KEY = "MEDIA_DATA_KEY"

        fun getArgs(data: HologramNotificationMedia): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(MEDIA_DATA_KEY, data)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the arguments lack MEDIA_DATA_KEY, because null cannot be cast to the
        // non-null type.
        data = arguments?.getSerializable(MEDIA_DATA_KEY) as HologramNotificationMedia
    }
}
