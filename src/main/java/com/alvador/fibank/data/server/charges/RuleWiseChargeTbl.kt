package com.alvador.fibank.data.server.charges

import androidx.annotation.Keep

/**
 * @Description :   Class corresponds to the rule wise charge table.
 **/
@Keep
data class RuleWiseChargeTbl(
    var chgKey: String? = null,
    var chgDesc: String? = null,
    var chgAmount: Double? = null,
    var chgCcy: String? = null
)
