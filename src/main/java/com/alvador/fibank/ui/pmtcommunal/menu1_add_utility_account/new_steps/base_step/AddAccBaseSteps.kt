/*
 * Contract for each add-account step; AddAccBaseFragmentStep supplies most of it and leaves
 * validateStep and getNextStep to the concrete steps.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.base_step

import android.view.View

import androidx.fragment.app.Fragment

interface AddAccBaseSteps {
    public fun bindViewsWithData(v:View)
    fun setupProgressBar(strRes: Int)
    fun showUserMessage(message: String)
    fun validateStep(): String?
    fun onNextStep(f: Fragment)
    fun switchStep(f: Fragment)
    fun getNextStep(): Fragment?
}
