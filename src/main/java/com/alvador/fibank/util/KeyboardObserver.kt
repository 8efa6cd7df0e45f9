/*
 * Detects whether the soft keyboard is shown by comparing the root view's height with its visible
 * window frame on each global layout pass. Subscribers are notified only when that state flips.
 */
package com.alvador.fibank.util

import android.graphics.Rect
import android.view.View

/*
  This class subscribes for keyboard show/hide
  The provided root view's viewTreeObserver is used to determine if keyboard is visible
 */

class KeyboardObserver(private val root: View,
                       private val keyboardToScreenRatio: Double = 0.15) {

    var isKeyboardShowing: Boolean = false
        private set

    init {
        listenForKeyboardPopups()
    }

    private val subscribers: MutableList<((Boolean) -> Unit)> = ArrayList()

    /**
     * Subscribers hear only about later changes, not the state at the moment they subscribe.
     */
    fun subscribe(subscribeCallback: (Boolean) -> Unit) {
        subscribers.add(subscribeCallback)
    }

    private fun listenForKeyboardPopups() {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            val heightDifferenceBetweenRootViewAndWindowFrame = screenHeight - r.bottom

            // The keyboard counts as open when the covered part exceeds the ratio of the screen
            // height; e.g. a 2000 pixel screen with the default 0.15 needs more than 300 pixels
            // covered.
            if (heightDifferenceBetweenRootViewAndWindowFrame > screenHeight * keyboardToScreenRatio) {
                // keyboard is opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    subscribers.forEach { it.invoke(isKeyboardShowing) }
                }
            } else {
                if (isKeyboardShowing) {
                    //keyboard is closed
                    isKeyboardShowing = false
                    subscribers.forEach { it.invoke(isKeyboardShowing) }
                }
            }
        }
    }
}
