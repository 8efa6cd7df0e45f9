/*
 * Holds a cash desk amount response; isValid is true only when errorMsg is null.
 */
package com.alvador.fibank.ui.cashbranch.responseModel

class CashDeskAmountResponseModel {

    var correctAmount: String? = null

    var errorLimit: String? = null

    var errorMsg: String? = null

    var rate: Number = 0.0

    var netAmount: Number = 0.0

    var charge: Number = 0.0

    fun isValid() = errorMsg == null
}
