/*
 * Groups the string keys for registration data in a companion object, so callers use them as
 * RegistrationConstants.EGN and so on, without creating an instance.
 */
package com.alvador.fibank.ui.registration

class RegistrationConstants {
    companion object {
        const val EGN = "egn"
        const val REG_FORM = "registration form"
        const val NAMELAT = "name latinica"
        const val NAMEK = "name kirilica"
        const val CARD_INFO = "user card info"
        const val ADDRESS = "address"
        const val EMAIL = "email"
        const val PHONE = "phone"
        const val PASSPORTNUM = "passport number"
    }
}
