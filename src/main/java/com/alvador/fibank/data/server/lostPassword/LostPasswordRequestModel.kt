/*
 * Wraps one nullable LostPasswordDataServ, and geTypUserLoginNew returns whatever the mutable
 * property currently holds.
 */
package com.alvador.fibank.data.server.lostPassword

import com.alvador.fibank.data.server.LostPasswordDataServ

class LostPasswordRequestModel(
        var typUserLoginNew: LostPasswordDataServ? = null
) {
    fun geTypUserLoginNew() = typUserLoginNew
}
