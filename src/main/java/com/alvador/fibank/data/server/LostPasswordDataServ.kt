/*
 * Holds a lost-password request's values as nullable properties that start null; callers create it
 * with the default constructor, then set fields directly or through the six-argument member
 * function.
 */
package com.alvador.fibank.data.server

class LostPasswordDataServ {
    var newPassword: String? = null
    var confirmPassword: String? = null
    var smsEmail: String? = null
    var customerNo: String? = null
    var confirmationCode: String? = null
    var token: String? = null

    // Member functions, not constructors: they fill the fields of an existing instance
    fun LostPasswordDataServ(
        newPassword: String?,
        confirmPassword: String?,
        smsEmail: String?,
        customerNo: String?,
        confirmationCode: String?,
        token: String?
    ) {
        this.newPassword = newPassword
        this.confirmPassword = confirmPassword
        this.smsEmail = smsEmail
        this.customerNo = customerNo
        this.confirmationCode = confirmationCode
        this.token = token
    }

    /**
     * Does nothing, so calling it leaves every field unchanged.
     */
    fun LostPasswordDataServ() {}
}
