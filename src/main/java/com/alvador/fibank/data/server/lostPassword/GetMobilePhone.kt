/*
 * Data class holding one nullable string, defaulting to null and compared by value.
 */
package com.alvador.fibank.data.server.lostPassword

data class GetMobilePhone(
        var chargePickupWrp: String? = null) {
}
