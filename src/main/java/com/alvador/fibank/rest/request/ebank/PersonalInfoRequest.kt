/*
 * Fetches the user's personal info with a GET that has no parameters and reads the reply as
 * PersonalInfo. It hands the parent an empty string where the other requests pass a label such as
 * "PAYMENT".
 */
package com.alvador.fibank.rest.request.ebank

import com.alvador.fibank.data.bankPackages.PersonalInfo
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class PersonalInfoRequest : FibankSpiceRequestUser<PersonalInfo>(PersonalInfo::class.java, ""){
    override fun loadDataFromNetwork() {
        exchange(
                PERSONAL_INFO_REQUEST, Method.GET,
                PersonalInfo::class.java)
    }

    companion object {
        private const val PERSONAL_INFO_REQUEST = "https://ebank.example/EMobile/api/v1/sywscardscredits/sywscardscredits/getPersonalInfo"
    }
}
