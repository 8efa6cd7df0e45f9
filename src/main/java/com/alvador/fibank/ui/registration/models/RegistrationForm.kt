package com.alvador.fibank.ui.registration.models

/**
 * Plain mutable holder for registration input: every field is nullable, the text fields start as
 * empty strings, and cardInfo starts as null.
 */
class RegistrationForm (

        var address : String? = "",
        var cardInfo : UserCardModel? = null,
        var confirmUserPassword : String? = "",
        var egn: String? = "",
        var email: String? = "",
        var fullName : String? = "",
        var fullNameCyrillic : String? = "",
        var lnc: String? = "",
        var telephone : String? = "",
        var typeRegistration : String? = "",
        var userLoginName : String? = "",
        var userPassword : String? = ""
)
