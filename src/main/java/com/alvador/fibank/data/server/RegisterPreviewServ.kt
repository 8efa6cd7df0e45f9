/*
 * Wraps one MyTokenSaveDataServ, defaulting to a freshly constructed instance when omitted.
 */
package com.alvador.fibank.data.server

import com.alvador.fibank.data.server.save.MyTokenSaveDataServ

class RegisterPreviewServ(
    var registerInfo: MyTokenSaveDataServ = MyTokenSaveDataServ()
)
