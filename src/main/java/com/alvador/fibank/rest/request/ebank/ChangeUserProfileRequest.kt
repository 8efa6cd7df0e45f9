/*
 * Data holder with one field, ibCustomerId, as a Long; its equality and hashing follow that value.
 */
package com.alvador.fibank.rest.request.ebank

data class ChangeUserProfileRequest(val ibCustomerId : Long)
