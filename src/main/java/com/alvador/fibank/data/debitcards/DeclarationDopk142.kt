package com.alvador.fibank.data.debitcards

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The tax-residence declaration (DOPK, art. 142) sent with a debit card or a deposit request: the
 * declarant, their jurisdictions and tax numbers, and who signs it in what capacity. The deposit
 * form also fills the declarant's and jurisdictions' fields after dateOfExecution.
 */
@Parcelize
class DeclarationDopk142(
    var firstName: String? = null,
    var fathersName: String? = null,
    var lastName: String? = null,
    var country: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var district: String? = null,
    var dateOfBirth: Date? = null,
    var placeOfBirthCountry: String? = null,
    var placeOfBirthCity: String? = null,
    var citizenship: String? = null,
    var otherCitizenship: String? = null,
    var jurisdiction: String? = null,
    var taxIdentJurisdiction: String? = null,
    var otherJurisdiction: String? = null,
    var cityPt6: String? = null,
    var districtPt6: String? = null,
    var streetPt6: String? = null,
    var streetNoPt6: String? = null,
    var floorPt6: String? = null,
    var apartmentNoPt6: String? = null,
    var postalCodePt6: String? = null,
    var taxIdentOtherJurisdiction: String? = null,
    var signingPersonName: String? = null,
    var egn: String? = null,
    var inTheCapacityOf: String? = null,
    var dateOfExecution: Date? = null,
    var declarantName: String? = null,
    var customerName: String? = null,
    var declarantEgn: String? = null,
    var declarantAddress: String? = null,
    var declarantDateOfBirth: String? = null,
    var declarantIdentNo: String? = null,
    var declarantCapacity: String? = null,
    var jurisdiction1: String? = null,
    var jurisdiction2: String? = null,
    var jurisdictionCity1: String? = null,
    var jurisdictionCity2: String? = null,
    var jurisdictionAddress1: String? = null,
    var jurisdictionAddress2: String? = null,
    var jurisdictionPostalCode2: String? = null,
    var jurisdiction3: String? = null,
    var taxIdentJurisdiction3: String? = null
) : Parcelable
