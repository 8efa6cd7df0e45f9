package com.alvador.fibank.ui.registration.models

/**
 * Holds card details in non-null string fields that default to empty. The secondary constructor
 * copies the card fields from a UserRegistrationForm and turns any null into an empty string.
 */
class UserCardModel (
        var cvcCode : String = "",
        var egn : String = "",
        var expiryMonth : String = "",
        var expiryYear : String = "",
        var nameOnCard : String = "",
        var pan : String = ""
) {
    constructor(form: UserRegistrationForm) : this(cvcCode = form.cardCVC ?: "",
            egn = form.egn ?: "",
            nameOnCard = form.cardNames ?: "",
            expiryMonth = form.cardExpiryMonth ?: "",
            expiryYear = form.cardExpiryYear ?: "",
            pan = form.cardNumber ?: "")
}
