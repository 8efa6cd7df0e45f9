/*
 * Requests plan totals for a proposed installment from its amount, number of periods, interest
 * rate and installment type, and reads the reply as an array of InstallmentPlanTot.
 */
package com.alvador.fibank.rest.request.ebank.installments

import com.alvador.fibank.data.installments.InstallmentPlanTot
import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser

class GetInstallmentPlanTot(var ipamnt: String, var ipperiods: String, var ipintRate: String, var ipinstlType: String) :
    FibankSpiceRequestUser<Array<InstallmentPlanTot>>(Array<InstallmentPlanTot>::class.java, "INSTALLMENT") {

    override fun loadDataFromNetwork() {

        // Every value goes in as a string, so any number formatting is left to the caller; each
        // key repeats the name of the property it comes from.
        val params = HashMap<String, String>()
        params["ipamnt"] = ipamnt
        params["ipperiods"] = ipperiods
        params["ipintRate"] = ipintRate
        params["ipinstlType"] = ipinstlType

        // The array class passed here must agree with the one given to the base constructor and
        // with the generic type.
        exchange(
            "https://ebank.example/EMobile/api/v1/sywsquery/sywsquery/fnGetInstlPlanTot",
            Method.GET,
            Array<InstallmentPlanTot>::class.java,
            params
        )
    }
}
