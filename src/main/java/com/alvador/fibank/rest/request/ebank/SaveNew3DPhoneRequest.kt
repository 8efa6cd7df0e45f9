/*
 * Posts a phone number string to the saveNewPhone3dSecurity endpoint, wrapped in the nested Param
 * class, and reads the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost

class SaveNew3DPhoneRequest(
        private val phoneNumber: String
) : FibankSpiceRequestUserPost("SETTINGS_3D_PHONE") {
  override fun loadDataFromNetwork() {

    exchange(
            "https://mobile.bank.example/EMobile/api/v1/sywssave/sywssave/saveNewPhone3dSecurity",
            Method.POST,
            TypStatusMsgServ::class.java,
            Param(
                    phoneNumber
            )
    )
  }

  /**
   * Gives the body one phoneNumber property instead of a bare string. The empty default lets
   * Kotlin also generate a no-argument constructor.
   */
  class Param(var phoneNumber: String = "")
}
