/*
 * POSTs the ChangeUserProfileRequest held in ibCustomerId, as it is, to the user-change save
 * endpoint and reads the reply as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.utility.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class UserProfileChangeRequest(val ibCustomerId: ChangeUserProfileRequest) :
        FibankSpiceRequestUser<TypStatusMsgServ>(TypStatusMsgServ::class.java, "UserProfile") {

    override fun loadDataFromNetwork() {
        exchange("https://ebank.example/EMobile/api/v1/sywssave/sywssave/saveUserChangePost", Method.POST, TypStatusMsgServ::class.java, ibCustomerId)

    }

}
