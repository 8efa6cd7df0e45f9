/*
 * Turns a filled-in debit card form into a flat request object whose fields are all nullable. It
 * copies the applicant, card, office and city choices, the optional tax declaration, the agreement
 * and the account contract. The secondary constructor does the whole mapping in one pass, while
 * the primary one leaves every field null so a caller can set fields one by one. The companion's
 * NEW marker and isNew extension decide whether the contract's IBAN replaces the IBAN of the
 * selected account.
 */
package com.alvador.fibank.data.debitcards

import com.alvador.fibank.data.server.debitcards.NewAccContractServ
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import java.util.Date

/**
 * Every property is a nullable var with a null default, so equals, hashCode, copy and toString all
 * cover each of these fields, including the nested contract and declaration objects.
 */
data class DebitCardReqUser(
        var accountCurrency: String? = null,
        var accExistNew: String? = null,
        var accountClass: String? = null,
        var account: String? = null,
        var cardType: String? = null,
        var cardDescr: String? = null,
        var city: String? = null,
        var dateOfBirth: Date? = null,
        var egn: String? = null,
        var fullName: String? = null,
        var childCurrentAddress: String? = null,
        var childIssuedBy: String? = null,
        var childIssuedDate: Date? = null,
        var childDocumentType: String? = null,
        var childEgn: String? = null,
        var childFirstName: String? = null,
        var childSecondName: String? = null,
        var childLastName: String? = null,
        var microCard: String? = null,
        var microCardsType: String? = null,
        var office: String? = null,
        var placeOfBirth: String? = null,
        var teenEmail: String? = null,
        var teenPhone: String? = null,
        var keyword: String? = null,
        var peps: String? = null,
        var nameOnCard: String? = null,
        var citizenship: String? = null,
        var doubleCitizenship: String? = null,
        var doubleCitizenshipCheck: String? = null,
        var contract: NewAccContractServ? = null,
        var kidIdNumber: String? = null,
        var decDopk142: DeclarationDopk142? = null,
        var decAgree: DebitCardDeclarationReqInfo? = null,
        var occupiedArea: String? = null,
        var address: String? = null,
        var wayOfGettingCard: String? = null,
        var postalCode: String? = null

) {
    // Requires account, debitCardApplicant, debitCardInfo and agree on the form to be non-null,
    // and contract too for a new account. Any missing one throws NullPointerException at its first use, and the half-filled
    // object is discarded.
    constructor(debitCardForm: DebitCardForm) : this() {
        accountCurrency = debitCardForm.account!!.ccy
        accExistNew = debitCardForm.debitCardApplicant!!.accExistNew
        accountClass = debitCardForm.account!!.accountClass
        account = debitCardForm.account!!.iban
        cardType = debitCardForm.debitCardInfo!!.cardName
        cardDescr = debitCardForm.debitCardInfo!!.cardDescr
        // City is set only when the form has one; otherwise it stays null instead of throwing,
        // unlike the required parts read with !! around it.
        debitCardForm.debitCardInfo!!.city?.let { city = it.cityId }
        dateOfBirth = debitCardForm.debitCardApplicant!!.teenDateBirth
        egn = debitCardForm.debitCardApplicant!!.egn
        microCardsType = debitCardForm.debitCardInfo!!.microCardsType
        microCard = debitCardForm.debitCardInfo!!.microCard
        placeOfBirth = debitCardForm.debitCardApplicant!!.teenPlaceBirth
        teenEmail = debitCardForm.debitCardApplicant!!.teenEmail
        teenPhone = debitCardForm.debitCardApplicant!!.teenPhone
        childEgn = debitCardForm.debitCardApplicant!!.egnChildTeen
        // String templates print a null part as the text "null". For example, first "Ana", second
        // null and last "Ivanova" give "Ana null Ivanova". An empty part leaves two spaces next to
        // each other.
        fullName = "${debitCardForm.debitCardApplicant!!.firstName} " +
                "${debitCardForm.debitCardApplicant!!.secondName} " +
                "${debitCardForm.debitCardApplicant!!.lastName}"
        // Same rule as for city: a missing office leaves office null.
        debitCardForm.debitCardInfo!!.officeInfo?.let { office = it.id }
        childFirstName = debitCardForm.debitCardApplicant!!.childTeenFirstName
        childSecondName = debitCardForm.debitCardApplicant!!.childTeenSecondName
        childLastName = debitCardForm.debitCardApplicant!!.childTeenLastName
        childDocumentType = debitCardForm.debitCardApplicant!!.childDocName
        childIssuedDate = debitCardForm.debitCardApplicant!!.childDateIssue
        childIssuedBy = debitCardForm.debitCardApplicant!!.childIssuedByName
        childCurrentAddress = debitCardForm.debitCardApplicant!!.childPermanentAddress
        peps = debitCardForm.debitCardApplicant!!.peps
        keyword = debitCardForm.debitCardApplicant!!.keyword
        nameOnCard = debitCardForm.debitCardApplicant!!.nameHolder
        citizenship = debitCardForm.debitCardApplicant!!.teenNationalityName
        doubleCitizenship = debitCardForm.debitCardApplicant!!.doubleNationalityName
        doubleCitizenshipCheck = debitCardForm.debitCardApplicant!!.doubleNationalityCheck
        kidIdNumber = debitCardForm.debitCardApplicant!!.kidIdNumber

        // The declaration is built only when dopkDecNeedet is exactly "Y". Any other value,
        // including null, leaves decDopk142 null.
        if (debitCardForm.dopkDecNeedet == "Y") {
            decDopk142 = DeclarationDopk142().apply {
                // When the flag is "Y", the applicant's decDopk142 must be non-null, or this
                // throws NullPointerException. Unqualified names such as city, egn, postalCode and
                // dateOfBirth resolve to the innermost receiver that has them. Where
                // DeclarationDopk142 declares such a property, it is set on that object and not on
                // this request.
                debitCardForm.debitCardApplicant!!.decDopk142!!.let {
                    firstName = it.firstName
                    fathersName = it.fathersName
                    lastName = it.lastName
                    country = it.country
                    city = it.city
                    postalCode = it.postalCode
                    district = it.district
                    dateOfBirth = it.dateOfBirth
                    placeOfBirthCountry = it.placeOfBirthCountry
                    placeOfBirthCity = it.placeOfBirthCity
                    citizenship = it.citizenship
                    otherCitizenship = it.otherCitizenship
                    jurisdiction = it.jurisdiction
                    taxIdentJurisdiction = it.taxIdentJurisdiction
                    otherJurisdiction = it.otherJurisdiction
                    cityPt6 = it.cityPt6
                    districtPt6 = it.districtPt6
                    streetPt6 = it.streetPt6
                    streetNoPt6 = it.streetNoPt6
                    floorPt6 = it.floorPt6
                    apartmentNoPt6 = it.apartmentNoPt6
                    postalCodePt6 = it.postalCodePt6
                    taxIdentOtherJurisdiction = it.taxIdentOtherJurisdiction
                    signingPersonName = it.signingPersonName
                    egn = it.egn
                    inTheCapacityOf = it.inTheCapacityOf
                    dateOfExecution = it.dateOfExecution
                }
            }
        }

        // decAgree is never null after construction. It wraps only the agree value, which the form
        // must supply.
        decAgree = DebitCardDeclarationReqInfo().apply {
            agree = debitCardForm.agree!!.agree
        }

        // A contract object is always created, even for an existing account whose form has no
        // contract. In that case every field in it is null, because each read uses a safe call.
        contract = NewAccContractServ().apply {
            account = debitCardForm.contract?.iban
            accountClass = debitCardForm.contract?.accountClass
            cardType = debitCardForm.contract?.cardType
            ccy = debitCardForm.contract?.currency
            contractHtml = debitCardForm.contract?.html
            contractId = debitCardForm.contract?.contractId
        }
        // For a new account, this overwrites the account set from the selected account's IBAN, so the contract's IBAN
        // is what ends up in the request. Unlike the safe calls in the block above, this throws
        // NullPointerException when a new-account form has no contract.
        if (accExistNew.isNew()) account = debitCardForm.contract!!.iban
        // These four applicant fields are copied last. Their order relative to the contract step
        // does not matter, because none of them is touched by it.
        wayOfGettingCard = debitCardForm.debitCardApplicant!!.courierOrBranchChosen
        occupiedArea = debitCardForm.debitCardApplicant!!.occupiedArea
        address = debitCardForm.debitCardApplicant!!.address
        postalCode = debitCardForm.debitCardApplicant!!.postalCode
    }

    companion object {

        /**
         * Returns true only for exactly "N". Null and any other value give false, so only an exact
         * "N" triggers the contract IBAN override.
         */
        internal fun String?.isNew(): Boolean {
            return this == NEW
        }

        /**
         * The accExistNew value that marks a new account. isNew compares against it with a
         * case-sensitive equality check.
         */
        const val NEW = "N"
    }

}
