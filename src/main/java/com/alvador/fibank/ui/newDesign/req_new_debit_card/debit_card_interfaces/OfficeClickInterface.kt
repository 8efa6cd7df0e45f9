/*
 * OfficeListAdapter calls this with the OfficeInfo of the row the user tapped.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces

import com.alvador.fibank.data.query.OfficeInfo

interface OfficeClickInterface {
    fun officeClickFromAdapter(officeInfo: OfficeInfo)
}
