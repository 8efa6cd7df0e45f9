/*
 * Holds one flat, mutable record of account, card, holder, kid and delivery values, with no logic
 * of its own; dates use java.util.Date and all other values are strings.
 */
package com.alvador.fibank.data.server.debitcards

import java.util.Date

/**
 * Every property defaults to null, so the class can be built with no arguments and then filled
 * field by field, and an absent value stays null. Because it is a data class, equals, hashCode,
 * toString and copy cover all properties. Since they are var, changing one changes the hash, so
 * don't mutate an instance while it serves as a key in a hash-based map or set.
 */
data class DebitCardPreviewInfoServ(
    var accCcy : String? = null,
    var accTypeDescr : String? = null,
    var accExistNew : String? = null,
    var accType : String? = null,
    var account : String? = null,
    var cardType : String? = null,
    var cardDescr : String? = null,
    var citizenship : String? = null,
    var doubleCitizenship : String? = null,
    var city : String? = null,
    var egn : String? = null,
    var fullName : String? = null,
    var keyword : String? = null,
    var kidCurrAddr : String? = null,
    var kidDocIssuedBy : String? = null,
    var kidDocIssuedDate : Date? = null,
    var kidDocType : String? = null,
    var kidEgn : String? = null,
    var kidFirstName : String? = null,
    var kidLastName : String? = null,
    var kidSecName : String? = null,
    var nameOnCard : String? = null,
    var office : String? = null,
    var peps : String? = null,
    var placeOfBirth : String? = null,
    var dateOfBirth: Date? = null,
    var teenEmail : String? = null,
    var microcard : String? = null,
    var kidIdNumber : String? = null,
    var microcardsType : String? = null,
    var teenPhone : String? = null,
    var wayOfGettingCard : String? = null,
    var occupiedArea : String? = null,
    var address : String? = null,
    var postalCode : String? = null
)
