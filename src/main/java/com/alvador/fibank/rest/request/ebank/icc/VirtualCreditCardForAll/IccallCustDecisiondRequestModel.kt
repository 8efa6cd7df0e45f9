/*
 * Pairs a document id with the user's decision for the POST request.
 */
package com.alvador.fibank.rest.request.ebank.icc.VirtualCreditCardForAll

data class IccallCustDecisiondRequestModel(private val docId: String, private val userDecision: String)
