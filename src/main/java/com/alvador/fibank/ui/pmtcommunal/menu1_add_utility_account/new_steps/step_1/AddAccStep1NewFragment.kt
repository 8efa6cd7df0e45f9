/*
 * Specializes the shared merchant-choosing base fragment for the add-utility-account flow by
 * giving it the add-account title string and a new step-two fragment as the following step.
 */
package com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_1

import androidx.fragment.app.Fragment

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.ChooseMerchantBaseNewFragment
import com.alvador.fibank.ui.pmtcommunal.menu1_add_utility_account.new_steps.step_2.AddAccStep2NewFragment

class AddAccStep1NewFragment : ChooseMerchantBaseNewFragment() {

    override fun getTitle(): String {
        return getString(R.string.pmt_comm_add_acc_title)
    }

    override fun getNextStep(): Fragment {
        return AddAccStep2NewFragment()
    }
}
