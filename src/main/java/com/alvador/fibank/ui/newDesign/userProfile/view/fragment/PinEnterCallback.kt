package com.alvador.fibank.ui.newDesign.userProfile.view.fragment

/**
 * Accepts an entered PIN and does nothing with it.
 */
internal object PinEnterCallback : (String) -> Unit {
    override fun invoke(pin: String) {
        // no op
    }
}
