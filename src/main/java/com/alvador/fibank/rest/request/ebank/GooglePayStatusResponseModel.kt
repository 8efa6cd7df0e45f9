package com.alvador.fibank.rest.request.ebank

/**
 * Two nullable string flags that both default to null.
 */
data class GooglePayStatusResponseModel(var gpayEnabled: String? = null, var gpayVisaEnabled: String? = null)
