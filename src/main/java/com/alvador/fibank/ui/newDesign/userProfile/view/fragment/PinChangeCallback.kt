/*
 * Acts as the function called with a newly entered PIN: it makes the profile fragment's view
 * visible, shows a non-cancelable loader, and sends a PIN change request. The response is handled
 * by UserProfileFragment's ChangePinRequestListener. The listener receives the old PIN with null
 * turned into an empty string, while the request body gets oldPin unchanged.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.fragment

import android.view.View

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.ebank.ChangePinRequest
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment

internal class PinChangeCallback(
    private val fragment: UserProfileFragment,
    private val oldPin: String?
) : (String) -> Unit {
    override fun invoke(pin: String) {
        fragment.view?.visibility = View.VISIBLE
        val spiceListener = fragment.ChangePinRequestListener(
            fragment.requireActivity(),
            pin.toString(),
            oldPin ?: ""
        )
        GlobalDialogFragment.setCancelable = false
        GlobalDialogFragment.showLoadingProgress(
            fragment.parentFragmentManager,
            null,
            fragment.getString(R.string.loader_dflt_message)
        )
        // The new PIN fills the first two body arguments.
        RestManager.execute(
            ChangePinRequest(
                ChangePinRequest.ChangePinRequestBody(
                    pin,
                    pin,
                    oldPin
                )
            ), spiceListener
        )
    }
}
