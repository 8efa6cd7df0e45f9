/*
 * Listener for a selected string with its tag, plus a fingerprint-info request.
 */
package com.alvador.fibank.ui.newDesign.userProfile.view.user_profile_interface

interface SelectTimePeriodInterface {

    fun SelectedTimePeriod(selectedTime: String, languageOrTime: String)
    fun showFingerprintInfo()
}
