/*
 * Callbacks through which VideoIDActivity passes the video identification result intent onward.
 */
package com.alvador.fibank.ui.onboarding.registration

import android.content.Intent

interface VideoIDListener {
    fun onSuccess(data: Intent)
    fun onFailure(data: Intent)
}
