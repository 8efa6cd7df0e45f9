package com.alvador.fibank.ui.newDesign.messages.swipe_helper_class

/**
 * Called with the adapter position of the row whose swipe button was tapped.
 */
fun interface SwipeButtonOnClickListener {
    fun onClick(pos: Int)
}
