/*
 * Gathers in one mutable object the values collected for a bank package request: the existing
 * account and card, new card and account choices, courier or office delivery details, SMS
 * notification settings, progress flags such as bankStep1 and bankStep2, and the generated
 * document id. Every field is a nullable var, so the object can be created empty and filled in
 * piece by piece. Unlike its sibling classes it is neither Serializable nor Parcelable.
 */
package com.alvador.fibank.data.bankPackages

import com.alvador.fibank.data.query.CardData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain

class BankPackageData(
        var existingAccount: BalCustAcc?,
        var existingCardInfo: CardData?,
        var newCardType: String?,
        var personalInfo: PersonalInfo?,
        var keyword: String?,
        var selectedPackage: Int?,
        var packages: ArrayList<Packages.PackagesList.BankPackageInfoTbl>?,
        var isCourier: Boolean?,
        var newAccount: Boolean?,
        var currency: String?,
        var selectedTownOffice: String?,
        var selectedOffice: String?,
        var town: String?,
        var postalCode: String?,
        var address: String?,
        var cardPermissionSMS: String?,
        var accRevenueSMS: String?,
        var accCostsSMS: String?,
        var newSMSNotification: String?,
        var mobilePhoneForSMS: String?,
        var editCardType: Boolean?,
        var accountInfo: Boolean?,
        var bankStep1: Boolean?,
        var newCard: String?,
        var bankStep2: Boolean?,
        var creditInfo: CreditInfo?,
        var placeDeliver: Boolean?,
        var editGeneratedDocument: Boolean?,
        var docId: String?,
        var newAccountIban: String?,
        var editSMSNotificationsBoolean: Boolean?,
        var cardRequestListener: Array<CardData>?,
        var custBalRequestListener: BalCustMain?,
        var personalInfoListener: PersonalInfo?
) {
    /**
     * Passes null for all 34 primary parameters, so a fresh instance starts with every field
     * unset; adding a primary parameter means adding one more null here.
     */
    constructor() : this (null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
}
