/*
 * Animation listener that hides the activity's notification text view once the animation ends;
 * start and repeat do nothing.
 */
package eu.wellevex.sdk.base.ui.base

import android.view.View
import android.view.animation.Animation

internal class SetListener15AnimationListener(private val activity: VideoIdServiceActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // GONE rather than INVISIBLE, so the text view also stops taking layout space.
        activity.binding.notificationTextView.visibility =
            View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
