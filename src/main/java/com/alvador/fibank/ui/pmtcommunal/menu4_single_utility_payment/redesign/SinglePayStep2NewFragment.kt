/*
 * Second step of the one-off utility payment: the shared utility payment screen with the pay-once
 * title.
 */
package com.alvador.fibank.ui.pmtcommunal.menu4_single_utility_payment.redesign

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.UtilityPaymentNewFragment

class SinglePayStep2NewFragment : UtilityPaymentNewFragment()
{
override fun overrideTitle(): String {
    return getString(R.string.pmt_comm_pay_once_title)
}
}
