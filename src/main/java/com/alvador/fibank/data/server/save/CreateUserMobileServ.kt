/*
 * Builds the registration payload from a UserRegistrationForm and nests the card details in a
 * CreateUserMobileCardInfoServ.
 */
package com.alvador.fibank.data.server.save

import com.alvador.fibank.ui.registration.models.UserRegistrationForm

class CreateUserMobileServ (
    var egn : String   = "",
    var bulstat : String  = "",
    var lnc : String  = "",

    var address : String  = "",
    var email : String  = "",
    var fullName : String  = "",
    var fullNameCyrillic : String  = "",
    var telephone : String  = "",
    var userLoginName : String  = "",
    var userPassword : String  = "",
    var confirmUserPassword : String  = "",
    var typeRegistration: String = "",

    var cardInfo: CreateUserMobileCardInfoServ = CreateUserMobileCardInfoServ()
) {
    /**
     * Maps each nullable form field to its slot and turns null into an empty string. fullNameLatin
     * fills fullName, mobilePhoneNumber fills telephone and cardNames fills nameOnCard. The form's
     * egn is copied into both this object and the nested card info. typeRegistration takes the
     * value returned by form.registrationType().
     */
    constructor(form: UserRegistrationForm) : this(
        form.egn ?: "",
        form.bulstat ?: "",
        form.lnc ?: "",
        form.address ?: "",
        form.email ?: "",
        form.fullNameLatin ?: "",
        form.fullNameCyrillic ?: "",
        form.mobilePhoneNumber ?: "",
        form.username ?: "",
        form.password ?: "",
        form.confirmPassword ?: "",
        form.registrationType(),
        CreateUserMobileCardInfoServ(
            form.cardCVC ?: "",
            form.egn ?: "",
            form.cardExpiryMonth ?: "",
            form.cardExpiryYear ?: "",
            form.cardNames ?: "",
            form.cardNumber ?: ""
        )
    )
}
