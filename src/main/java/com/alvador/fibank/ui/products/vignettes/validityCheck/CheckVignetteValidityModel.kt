/*
 * Holds the state of the vignette validity check screen: the typed registration, the chosen
 * country with its code and list index, the country list, and the user's saved vehicles.
 */
package com.alvador.fibank.ui.products.vignettes.validityCheck

import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.rest.request.ebank.vignettes.GetSavedVehicles

open class CheckVignetteValidityModel {
    open var inputtedRegistration: String? = null
    open var selectedCountry: String? = null
    open var selectedCountryCode: String? = null
    open var countries: MutableList<KeyValuePairImpl>? = null
    open var selectedCountryIndex: Int? = null

    var lpnList: Array<GetSavedVehicles.MyVehicleListServ>? = null

}
