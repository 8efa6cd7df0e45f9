package com.alvador.fibank.data.debitcards

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The card part of a debit card request preview: the account, the card and the applicant (or the
 * child) as the preview screen shows them.
 */
@Parcelize
class DebitCardPreviewInfo(
    var currency: String? = null,
    var accTypeDescr: String? = null,
    var accExistNew: String? = null,
    var accClass: String? = null,
    var account: String? = null,
    var cardType: String? = null,
    var cardDescription: String? = null,
    var citizenship: String? = null,
    var doubleCitizenship: String? = null,
    var city: String? = null,
    var egn: String? = null,
    var fullName: String? = null,
    var keyword: String? = null,
    var kidCurrAddr: String? = null,
    var kidDocIssuedBy: String? = null,
    var kidDocIssuedDate: Date? = null,
    var kidDocType: String? = null,
    var kidEgn: String? = null,
    var kidFirstName: String? = null,
    var kidLastName: String? = null,
    var kidSecName: String? = null,
    var nameOnCard: String? = null,
    var office: String? = null,
    var peps: String? = null,
    var placeOfBirth: String? = null,
    var dateOfBirth: Date? = null,
    var teenEmail: String? = null,
    var microcard: String? = null,
    var kidIdNumber: String? = null,
    var microcardsType: String? = null,
    var teenPhone: String? = null,
    var wayOfGettingCard: String? = null,
    var occupiedArea: String? = null,
    var address: String? = null,
    var postalCode: String? = null
) : Parcelable
