/*
 * Plain holder for a request type string and two optional dates.
 */
package com.alvador.fibank.ui.cashbranch.responseModel

import java.util.Date

class CashDeskDateResponseModel {
    var cashReqType: String? = null

    var nextDate: Date? = null

    var maxNextDate: Date? = null
}
