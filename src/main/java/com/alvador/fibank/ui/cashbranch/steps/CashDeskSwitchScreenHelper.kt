/*
 * Holds an optional request form in a private nullable field, starting null, beside an empty
 * companion.
 */
package com.alvador.fibank.ui.cashbranch.steps

import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm

class CashDeskSwitchScreenHelper {
    companion object

    private var userForm: CashDeskUserRequestForm? = null
}
