package eu.wellevex.sdk.base.ui.base.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import eu.wellevex.sdk.base.databinding.NotificationPermissionDeniedEventBinding
import eu.wellevex.sdk.base.ui.base.notification.adapter.NotificationPermissionDeniedAdapter
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent
import org.koin.android.ext.android.inject

/**
 * Tells the user which permissions were denied and the steps to grant them; the action button
 * hands the notification's action to [feedbackFooter].
 */
class NotificationPermissionDeniedFragment : Fragment() {

    lateinit var feedbackFooter: (action: String) -> Unit

    private val style: NotificationFullScreenStyle by inject()

    private lateinit var data: NotificationPermissionEvent

    companion object {
        private const val EVENT_KEY = "EVENT_KEY"

        fun newInstance(event: NotificationPermissionEvent) = NotificationPermissionDeniedFragment().apply {
            arguments = Bundle().apply { putSerializable(EVENT_KEY, event) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getSerializable(EVENT_KEY) as NotificationPermissionEvent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NotificationPermissionDeniedEventBinding.inflate(inflater, container, false)
        binding.style = style
        binding.data = data
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = NotificationPermissionDeniedAdapter(data.steps, style)
        binding.notificationMediaAction.setOnClickListener { feedbackFooter(data.action) }
        return binding.root
    }
}
