/*
 * Sends a mobile user registration: the form is wrapped in CreateUserMobileServ, posted, and the
 * reply is parsed as TypStatusMsgServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.server.save.CreateUserMobileServ
import com.alvador.fibank.data.server.save.TypStatusMsgServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestClientPost
import com.alvador.fibank.ui.registration.models.UserRegistrationForm

class CreateUserMobile(val data: UserRegistrationForm): FibankSpiceRequestClientPost("REGISTRATION") {

    override fun loadDataFromNetwork() {
        // The wrapper object, not the form itself, is what goes out as the request body.
        val serv = CreateUserMobileServ(data)
        exchange("https://mobile.bank.example/EMobile/api/v1/sywssave/sywssave/createUserMobile", Method.POST, TypStatusMsgServ::class.java, serv)
    }

}
