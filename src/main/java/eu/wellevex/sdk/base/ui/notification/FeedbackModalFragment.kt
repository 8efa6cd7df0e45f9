/*
 * Shows a two-option feedback modal built from a NotificationFeedbackMedia passed through the
 * fragment arguments. newInstance serializes the media into the arguments bundle. onCreateView
 * reads it back to fill the title and both option labels. Each option click hides the keyboard and
 * then reports to one of the inherited feedback callbacks.
 */
package eu.wellevex.sdk.base.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import eu.wellevex.sdk.base.databinding.NotificationFeedbackModalBinding
import eu.wellevex.sdk.base.util.extension.dismissKeyBoard
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationFeedbackMedia

class FeedbackModalFragment private constructor() : FeedbackModalBaseFragment() {

    private lateinit var binding : NotificationFeedbackModalBinding

    companion object {

        private const val DATA_KEY = "DATA_KEY"

        fun newInstance(data: NotificationFeedbackMedia): FeedbackModalFragment {
            val args = Bundle()
            args.putSerializable(DATA_KEY, data)
            val fragment = FeedbackModalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationFeedbackModalBinding.inflate(inflater, container, false)
        // The non-null cast means a fragment created without the DATA_KEY argument that
        // newInstance sets fails here.
        val media = arguments?.getSerializable(DATA_KEY) as NotificationFeedbackMedia
        binding.title.setText(media.feedbackTitle)
        binding.option0.setText(media.feedbackOption0)
        binding.option1.setText(media.feedbackOption1)
        binding.option0.setOnClickListener {
            // The keyboard is only dismissed while the fragment has an activity; the callback
            // below runs either way.
            activity?.let { it.dismissKeyBoard(binding.root) }
            feedbackNegative.invoke()
        }
        binding.option1.setOnClickListener {
            activity?.let { it.dismissKeyBoard(binding.root) }
            // Only the positive option sends the typed text, so typing "too dark" passes "too
            // dark", and an empty field passes "".
            feedbackPositive.invoke(binding.feedbackEdit.text.toString())
        }
        return binding.root
    }

}
