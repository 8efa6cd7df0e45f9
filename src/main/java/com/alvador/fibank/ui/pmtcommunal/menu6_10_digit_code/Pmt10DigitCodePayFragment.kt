/*
 * A UtilityPaymentNewFragment whose getTitle and overrideTitle both return the ten-digit-code
 * string.
 */
package com.alvador.fibank.ui.pmtcommunal.menu6_10_digit_code

import com.alvador.fibank.R
import com.alvador.fibank.ui.pmtcommunal.common.UtilityPaymentNewFragment

class Pmt10DigitCodePayFragment: UtilityPaymentNewFragment() {

    override fun getTitle() = getString(R.string.pmt_comm_main_pay_10_digit_code)

    override fun overrideTitle() = getString(R.string.pmt_comm_main_pay_10_digit_code)

}
