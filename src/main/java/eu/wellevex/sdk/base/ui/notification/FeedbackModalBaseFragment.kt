package eu.wellevex.sdk.base.ui.notification

import androidx.fragment.app.DialogFragment

/**
 * Asks the user for feedback: the negative choice sends nothing, the positive one the typed text.
 * Assign both callbacks before the dialog is shown.
 */
abstract class FeedbackModalBaseFragment : DialogFragment() {
    lateinit var feedbackNegative: () -> Unit
    lateinit var feedbackPositive: (text: String) -> Unit
}
