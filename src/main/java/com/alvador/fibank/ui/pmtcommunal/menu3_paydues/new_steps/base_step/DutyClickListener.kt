/*
 * Defines the callback that list rows use to report a tap on a due's info button.
 */
package com.alvador.fibank.ui.pmtcommunal.menu3_paydues.new_steps.base_step

import com.alvador.fibank.data.utility.UpDue

interface DutyClickListener {
    fun setOnInfoClickListener(upDue: UpDue?, position: Int)
}
