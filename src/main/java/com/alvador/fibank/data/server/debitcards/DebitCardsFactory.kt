/*
 * Converts debit card data between server transport objects and app-side models, in both
 * directions, through four `create` overloads chosen by argument type. One turns the server's
 * request options into `DebitCardsReqInfo` and hands the city, office and picklist data to
 * `QueryFactory` and `PicklistFactory`. Another turns the user's form into the `DebitCardReqServ`
 * that is sent out, and the other two turn server contract and preview objects into app models.
 * Each call builds fresh target objects and copies fields one by one, and no state is kept between
 * calls. Many `!!` operators mean that a null input, or a null part the code relies on, throws
 * `NullPointerException` instead of returning a partly filled result.
 */
package com.alvador.fibank.data.server.debitcards

import com.alvador.fibank.data.debitcards.DebitCardDeclarationReqInfoServ
import com.alvador.fibank.data.debitcards.DebitCardPreview
import com.alvador.fibank.data.debitcards.DebitCardPreviewInfo
import com.alvador.fibank.data.debitcards.DebitCardReqUser
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.debitcards.DeclarationDopk142
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.server.picklist.PicklistFactory
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.data.server.query.TypeDebitCardReqType

/**
 * A singleton with no fields. Two overloads take nullable parameters (`DebitCardReqInfoServ?` and
 * `DebitCardPreviewServ?`), so a call with a bare `null` literal is ambiguous and will not compile
 * without a cast.
 */
object DebitCardsFactory {
    /**
     * Builds the option lists for the card request screen from the server reply. Nested
     * collections go through the query and picklist factories, and the card types are copied here.
     * A null argument fails on the first access below.
     */
    fun create(debitCardReqInfoServ: DebitCardReqInfoServ?): DebitCardsReqInfo{
        val debitCardsReqInfo = DebitCardsReqInfo()
        // The `!!` here also smart-casts the parameter to non-null, which is why the following
        // lines read it without further checks.
        debitCardsReqInfo.citiesOffices = QueryFactory.create(debitCardReqInfoServ!!.citiesOffices)
        debitCardsReqInfo.mvrCities = PicklistFactory.create(debitCardReqInfoServ.mvrCities)
        debitCardsReqInfo.nationality = QueryFactory.create(debitCardReqInfoServ.nationality)
        debitCardsReqInfo.customerIdType = PicklistFactory.create(debitCardReqInfoServ.custIdType)
        debitCardsReqInfo.dopkDecNeedet = debitCardReqInfoServ.dopkDecNeedet
        // The array has the same length and order as the server's `cardTypes`. For example, three
        // server entries give three `TypeDebitCardReqType` objects at indices 0 to 2. A null list
        // or any null element throws.
        debitCardsReqInfo.cardTypes = Array(debitCardReqInfoServ.cardTypes!!.size) { i ->
            val cardType = TypeDebitCardReqType()
            cardType.cardType = debitCardReqInfoServ.cardTypes!![i]!!.cardType
            cardType.cardName = debitCardReqInfoServ.cardTypes!![i]!!.cardName
            cardType.cardDesc = debitCardReqInfoServ.cardTypes!![i]!!.cardDesc
            cardType
        }
        return debitCardsReqInfo
    }

    /**
     * Maps what the user entered into the server request. Most fields are copied directly, with
     * renames such as `accountCurrency` to `accCcy`, `child*` to `kid*` and `microCard` to
     * `microcard`. The contract and declarations are rebuilt as server objects, and address fields
     * depend on the delivery choice.
     */
    fun create(debitCardReq: DebitCardReqUser): DebitCardReqServ{
        val debitCardReqServ = DebitCardReqServ()
        debitCardReqServ.accCcy = debitCardReq.accountCurrency
        debitCardReqServ.accExistNew = debitCardReq.accExistNew
        debitCardReqServ.accClass = debitCardReq.accountClass
        debitCardReqServ.account = debitCardReq.account
        debitCardReqServ.cardType = debitCardReq.cardType
        debitCardReqServ.cardDescr = debitCardReq.cardDescr
        debitCardReqServ.city = debitCardReq.city
        debitCardReqServ.egn = debitCardReq.egn
        debitCardReqServ.dateOfBirth = debitCardReq.dateOfBirth
        debitCardReqServ.kidCurrAddr = debitCardReq.childCurrentAddress
        debitCardReqServ.kidDocType = debitCardReq.childDocumentType
        debitCardReqServ.kidDocIssuedDate = debitCardReq.childIssuedDate
        debitCardReqServ.kidDocIssuedBy = debitCardReq.childIssuedBy
        debitCardReqServ.kidFirstName = debitCardReq.childFirstName
        debitCardReqServ.kidSecName = debitCardReq.childSecondName
        debitCardReqServ.kidLastName = debitCardReq.childLastName
        debitCardReqServ.microcard = debitCardReq.microCard
        debitCardReqServ.microcardsType = debitCardReq.microCardsType
        debitCardReqServ.fullName = debitCardReq.fullName
        debitCardReqServ.kidEgn = debitCardReq.childEgn
        debitCardReqServ.keyword = debitCardReq.keyword
        debitCardReqServ.nameOnCard = debitCardReq.nameOnCard
        debitCardReqServ.office = debitCardReq.office
        debitCardReqServ.peps = debitCardReq.peps
        debitCardReqServ.placeOfBirth = debitCardReq.placeOfBirth
        debitCardReqServ.teenPhone = debitCardReq.teenPhone
        debitCardReqServ.teenEmail = debitCardReq.teenEmail
        debitCardReqServ.citizenship = debitCardReq.citizenship
        debitCardReqServ.doubleCitizenship = debitCardReq.doubleCitizenship
        debitCardReqServ.doubleCitizenshipCheck = debitCardReq.doubleCitizenshipCheck
        // A contract object is always created. If the user has no `contract`, the safe calls leave
        // every contract field null, so the server still gets a contract object, only an empty
        // one.
        debitCardReqServ.accContract = NewAccContractServ()
        debitCardReqServ.accContract!!.account = debitCardReq.contract?.account
        debitCardReqServ.accContract!!.accountClass = debitCardReq.contract?.accountClass
        debitCardReqServ.accContract!!.cardType = debitCardReq.contract?.cardType
        debitCardReqServ.accContract!!.ccy = debitCardReq.contract?.ccy
        debitCardReqServ.accContract!!.contractHtml = debitCardReq.contract?.contractHtml
        debitCardReqServ.accContract!!.contractId = debitCardReq.contract?.contractId
        debitCardReqServ.accContract!!.accountClassDescr = debitCardReq.contract?.accountClassDescr
        debitCardReqServ.decAgree = DebitCardDeclarationReqInfoServ()
        // The agreement declaration is required here: a null `decAgree` on the user request throws
        // before the rest of the request is built.
        debitCardReqServ.decAgree!!.agree = debitCardReq.decAgree!!.agree
        // A fresh declaration is attached even when the user supplied none, so `decDopk142` is
        // never null on the outgoing request. In that case all its fields keep their defaults.
        debitCardReqServ.decDopk142 = DeclarationDopk142()
        if(debitCardReq.decDopk142 != null){
            debitCardReqServ.decDopk142!!.firstName = debitCardReq.decDopk142!!.firstName
            debitCardReqServ.decDopk142!!.fathersName = debitCardReq.decDopk142!!.fathersName
            debitCardReqServ.decDopk142!!.lastName = debitCardReq.decDopk142!!.lastName
            debitCardReqServ.decDopk142!!.country = debitCardReq.decDopk142!!.country
            debitCardReqServ.decDopk142!!.city = debitCardReq.decDopk142!!.city
            debitCardReqServ.decDopk142!!.postalCode = debitCardReq.decDopk142!!.postalCode
            debitCardReqServ.decDopk142!!.district = debitCardReq.decDopk142!!.district
            debitCardReqServ.decDopk142!!.dateOfBirth = debitCardReq.decDopk142!!.dateOfBirth
            debitCardReqServ.decDopk142!!.placeOfBirthCountry = debitCardReq.decDopk142!!.placeOfBirthCountry
            debitCardReqServ.decDopk142!!.placeOfBirthCity = debitCardReq.decDopk142!!.placeOfBirthCity
            debitCardReqServ.decDopk142!!.citizenship = debitCardReq.decDopk142!!.citizenship
            debitCardReqServ.decDopk142!!.otherCitizenship = debitCardReq.decDopk142!!.otherCitizenship
            debitCardReqServ.decDopk142!!.jurisdiction = debitCardReq.decDopk142!!.jurisdiction
            debitCardReqServ.decDopk142!!.taxIdentJurisdiction = debitCardReq.decDopk142!!.taxIdentJurisdiction
            debitCardReqServ.decDopk142!!.otherJurisdiction = debitCardReq.decDopk142!!.otherJurisdiction
            debitCardReqServ.decDopk142!!.cityPt6 = debitCardReq.decDopk142!!.cityPt6
            debitCardReqServ.decDopk142!!.districtPt6 = debitCardReq.decDopk142!!.districtPt6
            debitCardReqServ.decDopk142!!.streetPt6 = debitCardReq.decDopk142!!.streetPt6
            debitCardReqServ.decDopk142!!.streetNoPt6 = debitCardReq.decDopk142!!.streetNoPt6
            debitCardReqServ.decDopk142!!.floorPt6 = debitCardReq.decDopk142!!.floorPt6
            debitCardReqServ.decDopk142!!.apartmentNoPt6 = debitCardReq.decDopk142!!.apartmentNoPt6
            debitCardReqServ.decDopk142!!.postalCodePt6 = debitCardReq.decDopk142!!.postalCodePt6
            debitCardReqServ.decDopk142!!.taxIdentOtherJurisdiction = debitCardReq.decDopk142!!.taxIdentOtherJurisdiction
            debitCardReqServ.decDopk142!!.signingPersonName = debitCardReq.decDopk142!!.signingPersonName
            debitCardReqServ.decDopk142!!.egn = debitCardReq.decDopk142!!.egn
            debitCardReqServ.decDopk142!!.inTheCapacityOf = debitCardReq.decDopk142!!.inTheCapacityOf
            debitCardReqServ.decDopk142!!.dateOfExecution = debitCardReq.decDopk142!!.dateOfExecution
        }
        // Copied whether or not the request is for a child.
        debitCardReqServ.kidIdNumber = debitCardReq.kidIdNumber
        // Address fields are only sent for way of getting card "C"
        if(debitCardReq.wayOfGettingCard == "C"){
            debitCardReqServ.occupiedArea = debitCardReq.occupiedArea
            debitCardReqServ.address = debitCardReq.address
            debitCardReqServ.postalCode = debitCardReq.postalCode
        }
        // The delivery choice itself is always sent. For any value other than exactly "C",
        // including null or a lowercase "c", the three address fields keep `DebitCardReqServ`'s
        // defaults.
        debitCardReqServ.wayOfGettingCard = debitCardReq.wayOfGettingCard
        return debitCardReqServ
    }

    /**
     * Maps a server contract into the app model. Several source fields fill two target properties
     * each, so callers can read either name: `account` to `iban` and `account`, `contractHtml` to
     * `html` and `contractHtml`, `ccy` to `currency` and `ccy`, and `accountClassDescr` to
     * `accTypeDescription` and `accountClassDescr`.
     */
    fun create(newAccContractServ: NewAccContractServ): NewAccContract{
        val newAccountContract = NewAccContract()
        newAccountContract.iban = newAccContractServ.account
        newAccountContract.cardType = newAccContractServ.cardType
        newAccountContract.accountClass = newAccContractServ.accountClass
        newAccountContract.currency = newAccContractServ.ccy
        newAccountContract.html = newAccContractServ.contractHtml
        newAccountContract.contractId = newAccContractServ.contractId
        newAccountContract.accTypeDescription = newAccContractServ.accountClassDescr
        newAccountContract.contractHtml = newAccContractServ.contractHtml
        newAccountContract.account = newAccContractServ.account
        newAccountContract.accountClassDescr = newAccContractServ.accountClassDescr
        newAccountContract.ccy = newAccContractServ.ccy
        return newAccountContract
    }

    /**
     * Builds a request preview from the server reply in three parts: card request details,
     * document status and the signing history. The argument and its `dbCardReq`, `infoPreview` and
     * `singingInfo` must all be non-null, or `NullPointerException` is thrown partway through.
     */
    fun create(debitCardPreviewServ: DebitCardPreviewServ?): DebitCardPreview{
        val debitCardPreview = DebitCardPreview()
        // Both holders are created before any field is written, so the safe-call assignments below
        // always take effect rather than being skipped.
        debitCardPreview.debitCard = DebitCardPreviewInfo()
        debitCardPreview.infoPreview = DebitInfoPreview()
        debitCardPreview.debitCard?.currency = debitCardPreviewServ!!.dbCardReq!!.accCcy
        debitCardPreview.debitCard?.accTypeDescr = debitCardPreviewServ!!.dbCardReq!!.accTypeDescr
        // The app's `accClass` takes its value from the server's `accType`, while `accTypeDescr`
        // above carries the matching description.
        debitCardPreview.debitCard?.accClass = debitCardPreviewServ!!.dbCardReq!!.accType
        debitCardPreview.debitCard?.accClass = debitCardPreviewServ!!.dbCardReq!!.accType
        debitCardPreview.debitCard?.account = debitCardPreviewServ!!.dbCardReq!!.account
        debitCardPreview.debitCard?.accExistNew = debitCardPreviewServ!!.dbCardReq!!.accExistNew
        debitCardPreview.debitCard?.cardType = debitCardPreviewServ!!.dbCardReq!!.cardType
        debitCardPreview.debitCard?.cardDescription = debitCardPreviewServ!!.dbCardReq!!.cardDescr
        debitCardPreview.debitCard?.city = debitCardPreviewServ!!.dbCardReq!!.city
        debitCardPreview.debitCard?.egn = debitCardPreviewServ!!.dbCardReq!!.egn
        debitCardPreview.debitCard?.fullName = debitCardPreviewServ!!.dbCardReq!!.fullName
        debitCardPreview.debitCard?.keyword = debitCardPreviewServ!!.dbCardReq!!.keyword
        debitCardPreview.debitCard?.nameOnCard = debitCardPreviewServ!!.dbCardReq!!.nameOnCard
        debitCardPreview.debitCard?.office = debitCardPreviewServ!!.dbCardReq!!.office
        debitCardPreview.debitCard?.peps = debitCardPreviewServ!!.dbCardReq!!.peps
        debitCardPreview.debitCard?.kidFirstName = debitCardPreviewServ!!.dbCardReq!!.kidFirstName
        debitCardPreview.debitCard?.kidSecName = debitCardPreviewServ!!.dbCardReq!!.kidSecName
        debitCardPreview.debitCard?.kidLastName = debitCardPreviewServ!!.dbCardReq!!.kidLastName
        debitCardPreview.debitCard?.kidCurrAddr = debitCardPreviewServ!!.dbCardReq!!.kidCurrAddr
        debitCardPreview.debitCard?.kidDocIssuedBy = debitCardPreviewServ!!.dbCardReq!!.kidDocIssuedBy
        debitCardPreview.debitCard?.kidDocIssuedDate = debitCardPreviewServ!!.dbCardReq!!.kidDocIssuedDate
        debitCardPreview.debitCard?.kidDocType = debitCardPreviewServ!!.dbCardReq!!.kidDocType
        debitCardPreview.debitCard?.kidEgn = debitCardPreviewServ!!.dbCardReq!!.kidEgn
        debitCardPreview.debitCard?.placeOfBirth = debitCardPreviewServ!!.dbCardReq!!.placeOfBirth
        debitCardPreview.debitCard?.teenEmail = debitCardPreviewServ!!.dbCardReq!!.teenEmail
        debitCardPreview.debitCard?.teenPhone = debitCardPreviewServ!!.dbCardReq!!.teenPhone
        debitCardPreview.debitCard?.citizenship = debitCardPreviewServ!!.dbCardReq!!.citizenship
        debitCardPreview.debitCard?.doubleCitizenship = debitCardPreviewServ!!.dbCardReq!!.doubleCitizenship
        debitCardPreview.debitCard?.microcard = debitCardPreviewServ!!.dbCardReq!!.microcard
        debitCardPreview.debitCard?.microcardsType = debitCardPreviewServ!!.dbCardReq!!.microcardsType
        debitCardPreview.debitCard?.dateOfBirth = debitCardPreviewServ!!.dbCardReq!!.dateOfBirth
        debitCardPreview.debitCard?.kidIdNumber = debitCardPreviewServ!!.dbCardReq!!.kidIdNumber
        // The delivery choice and address fields are copied as the server returned them. Unlike
        // the outgoing mapping, nothing here depends on the value of `wayOfGettingCard`.
        debitCardPreview.debitCard?.wayOfGettingCard = debitCardPreviewServ!!.dbCardReq!!.wayOfGettingCard
        debitCardPreview.debitCard?.occupiedArea = debitCardPreviewServ!!.dbCardReq!!.occupiedArea
        debitCardPreview.debitCard?.postalCode = debitCardPreviewServ!!.dbCardReq!!.postalCode
        debitCardPreview.debitCard?.address = debitCardPreviewServ!!.dbCardReq!!.address

        // Document status for the preview: identifier, process status, signing scheme and status
        // date, copied unchanged.
        debitCardPreview.infoPreview?.docId = debitCardPreviewServ!!.infoPreview!!.docId
        debitCardPreview.infoPreview?.processStatus = debitCardPreviewServ!!.infoPreview!!.processStatus
        debitCardPreview.infoPreview?.singSchema = debitCardPreviewServ!!.infoPreview!!.singSchema
        debitCardPreview.infoPreview?.statusDate = debitCardPreviewServ!!.infoPreview!!.statusDate

        // One `DebitSingInfo` is created per server entry, in the same order. For example, two
        // signers give a two-element array. Elements are read without `!!`, so the element type is
        // non-nullable, and only a null list itself throws here.
        debitCardPreview.singingInfo = Array(debitCardPreviewServ!!.singingInfo!!.size) { i ->
            val singInfo = DebitSingInfo()
            singInfo.processStatus = debitCardPreviewServ.singingInfo!![i].processStatus
            singInfo.statusDate = debitCardPreviewServ.singingInfo!![i].statusDate
            singInfo.userName = debitCardPreviewServ.singingInfo!![i].userName
            singInfo.userRole = debitCardPreviewServ.singingInfo!![i].userRole
            singInfo
        }
        return debitCardPreview
    }
}
