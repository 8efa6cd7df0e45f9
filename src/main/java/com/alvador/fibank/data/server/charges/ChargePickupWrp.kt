/*
 * Wraps a single nullable ChargePickupWrpPartResponse, which stays null unless passed in.
 */
package com.alvador.fibank.data.server.charges

data class ChargePickupWrp(
    var chargePickupWrp: ChargePickupWrpPartResponse? = null
)
