/*
 * Builds the instant debit card request from a debit card application model, copying its fields as
 * strings or as the agreement wrapper.
 */
package com.alvador.fibank.rest.request.ebank.instantDebitCards

import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationModel

/**
 * newExistAcc is the only required field. docId is mutable and fromDomainModel leaves it null.
 */
data class InstantDebitCardRequestModel(

    var docId: String? = null,

    val newExistAcc: String,

    val cardType: String? = null,

    val account: String? = null,

    val ccy: String? = null,

    val keyWord: String? = null,

    val peps: String? = null,

    val decAgree : InstantDebitCardAgreeWrapper? = null,

    val decAgreeString : String? = null,

    ){
    companion object {
        /**
         * accountType, cardType and currency are stored as their toString text, while keyword,
         * iban and the checkbox values are copied as they are.
         */
        fun fromDomainModel(domainModel: DebitCardApplicationModel): InstantDebitCardRequestModel {
            // Only when the account type is N is decAgreeString filled from decAgreeString(). The
            // other branch leaves it null and sets the same remaining fields, in a different
            // argument order.
            return if (domainModel.accountType == DebitCardApplicationModel.AccountType.N)
                InstantDebitCardRequestModel(
                    newExistAcc = domainModel.accountType.toString(),
                    cardType = domainModel.cardType.toString(),
                    keyWord = domainModel.keyword,
                    peps = domainModel.pepsCheckbox,
                    decAgree = domainModel.decAgreeCheckbox,
                    account = domainModel.iban,
                    ccy = domainModel.currency.toString(),
                    decAgreeString = domainModel.decAgreeString()
                )
            else InstantDebitCardRequestModel(
                newExistAcc = domainModel.accountType.toString(),
                        peps = domainModel.pepsCheckbox,
                cardType = domainModel.cardType.toString(),
                account = domainModel.iban,
                keyWord = domainModel.keyword,
                ccy = domainModel.currency.toString(),
                decAgree = domainModel.decAgreeCheckbox,
                )
        }
    }
}
