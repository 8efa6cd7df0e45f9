package com.alvador.fibank.data.accounts

/**
 * What the open account/deposit steps collect on their way to the contract and the preview: the
 * chosen term, currency and related account, and the customer's tax declaration (DOPK) data with
 * up to two more jurisdictions.
 */
class OpenAccDopkInfo(
    var currency: String? = null,
    var relatedAccount: String? = null,
    var relatedCcy: String? = null,
    var term: String? = null,
    var termFull: String? = null,
    var termText: String? = null,
    var interestText: String? = null,
    var minBal: Double? = null,
    var closure: String? = null,
    var isDopkFilled: String? = null,
    var bulstat: String? = null,
    var egn: String? = null,
    var customerName: String? = null,
    var country: String? = null,
    var citizenship: String? = null,
    var placeOfBirthCountry: String? = null,
    var placeOfBirthCity: String? = null,
    var jurisdiction: String? = null,
    var dopkDin: String? = null,
    var city: String? = null,
    var postCode: String? = null,
    var address: String? = null,
    var isAnotherJurisdiction: Boolean = false,
    var jurisdiction2: String? = null,
    var dopkDin2: String? = null,
    var city2: String? = null,
    var postalCode2: String? = null,
    var address2: String? = null,
    var jurisdiction3: String? = null,
    var dopkDin3: String? = null
)
