/*
 * Nests a decision model under custDecicion, forming the POST body.
 */
package com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll

data class IccallCustDecisiondRequestWrapperModel(private val custDecicion: IccallCustDecisiondRequestModel)
