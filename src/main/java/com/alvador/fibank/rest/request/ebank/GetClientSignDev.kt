/*
 * Fetches the client's signing devices from the software token service with a GET that has no
 * parameters, under the screen name SOFT_TOKEN. The request is typed as SoftSignDev, and the reply
 * is parsed as SoftSignDevServ.
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.query.SoftSignDev
import com.alvador.fibank.data.server.query.SoftSignDevServ
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetClientSignDev :  FibankSpiceRequestUser<SoftSignDev>(SoftSignDev::class.java, "SOFT_TOKEN")  {

    override fun loadDataFromNetwork() { exchange("https://mobile.bank.example/EMobile/api/v1/sywssoftwaretokenws/sywssoftwaretokenws/getClientSignDev", Method.GET,  SoftSignDevServ::class.java)  }

}
