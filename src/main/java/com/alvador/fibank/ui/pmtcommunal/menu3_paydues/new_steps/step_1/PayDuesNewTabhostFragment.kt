/*
 * Runs the shared utility payment screen as the pay-dues step, always saving with the pay-due flag
 * true.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.step_1

import com.alvador.fibank.ui.pmtcommunal.common.UtilityPaymentNewFragment

class PayDuesNewTabhostFragment :  UtilityPaymentNewFragment()
{
override fun savePayment(isPayDue: Boolean) {
    // Whatever value the caller passes, the parent save runs with true.
    super.savePayment(true)
}
}
