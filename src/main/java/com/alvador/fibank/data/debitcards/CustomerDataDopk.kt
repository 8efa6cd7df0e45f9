package com.alvador.fibank.data.debitcards

/**
 * The customer's data the bank holds for the tax-residence declaration: description is the
 * country of the address.
 */
class CustomerDataDopk(
    var egn: String? = null,
    var description: String? = null,
    var city: String? = null,
    var postcode: String? = null,
    var addressLine1: String? = null,
    var birthRegCountry: String? = null,
    var placeOfBirth: String? = null,
    var citizenship: String? = null
)
