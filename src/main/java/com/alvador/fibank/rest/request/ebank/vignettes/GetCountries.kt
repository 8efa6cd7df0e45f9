/*
 * Fetches the country list from the digital toll service with a GET that carries no parameters,
 * and reads the reply as an array of country models.
 */
package com.alvador.fibank.rest.request.ebank.vignettes

import com.alvador.fibank.network.layer.Method
import com.alvador.fibank.rest.request.FibankSpiceRequestUser
import com.alvador.fibank.ui.products.vignettes.models.CountriesResponseModel

class GetCountries : FibankSpiceRequestUser<Array<CountriesResponseModel>>(
    Array<CountriesResponseModel>::class.java,
    "GET_VIGNETTES_COUNTRIES"
) {
   override fun loadDataFromNetwork() {
      exchange(
          "https://my.bank.example/EMobile/api/v1/sywsdigitoll/syws-digitoll/fnGetCountries",
          Method.GET,
          Array<CountriesResponseModel>::class.java
      )
   }
}
