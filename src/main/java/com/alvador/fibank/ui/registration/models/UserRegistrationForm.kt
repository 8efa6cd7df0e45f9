/*
 * Holds what a user enters during registration, with an error-message slot for most fields, and
 * checks those fields in groups. Each single-field validator returns a localized message, or null
 * when the value passes. The group methods store those results in the error fields and return true
 * only when every stored error is null. The form can be passed between Android components as a
 * Parcelable, so the parcel constructor must read values in exactly the order writeToParcel writes
 * them. The Context argument is used only to resolve string resources.
 */
package com.alvador.fibank.ui.registration.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.alvador.fibank.R
import com.alvador.fibank.util.ValidationUtils
import java.io.Serializable

/**
 * Each *Error property keeps the message from the last group validation, and null there means the
 * field passed. No validator in this class reads bulstat, cardExpiryMonth, cardExpiryYear or
 * termsAccepted.
 */
class UserRegistrationForm(
    var confirmationType: ConfirmationType = ConfirmationType.CARD,
    var egn: String? = null,
    var bulstat: String? = null,
    var lnc: String? = null,
    var fullNameCyrillic: String? = null,
    var fullNameLatin: String? = null,
    var email: String? = null,
    var mobilePhoneNumber: String? = null,
    var address: String? = null,
    var egnError: String? = null,
    var lnchError: String? = null,
    var fullNameCyrillicError: String? = null,
    var fullNameLatinError: String? = null,
    var emailError: String? = null,
    var mobilePhoneNumberError: String? = null,
    var addressError: String? = null,
    var username: String? = null,
    var password: String? = null,
    var confirmPassword: String? = null,
    var usernameError: String? = null,
    var passwordError: String? = null,
    var confirmPasswordError: String? = null,
    var cardNumber: String? = null,
    var cardExpiryMonth: String? = null,
    var cardExpiryYear: String? = null,
    var cardCVC: String? = null,
    var cardNames: String? = null,
    var cardNumberError: String? = null,
    var cardCVCError: String? = null,
    var cardNamesError: String? = null,
    var termsAccepted: Boolean = false
) : Parcelable {

    /**
     * Runs the username, password and confirmation checks in that order and stores each result
     * before the next one runs, so every field gets its message even after an earlier failure. The
     * nested lets only sequence the steps, and the inner `it` hides the outer ones. The
     * expression's value is the final three-way null test.
     */
    fun validateUserAccount(context: Context) = validateUsername(context).let {
        usernameError = it
        validatePassword(context).let {
            passwordError = it
            validateConfirmPassword(context).let {
                confirmPasswordError = it
                usernameError == null && passwordError == null && confirmPasswordError == null
            }
        }
    }

    /**
     * Emptiness is tested first, so isUsernameReg only ever sees a non-empty value and an empty
     * field gets its own message rather than the format error.
     */
    fun validateUsername(context: Context): String? {
        return when {
            username.isNullOrEmpty() -> {
                context.getString(R.string.reg_username_empty)
            }
            !ValidationUtils.isUsernameReg(username) -> {
                context.getString(R.string.reg_username_error)
            }
            else -> {
                null
            }
        }
    }

    fun validatePassword(context: Context): String? {
        return when {
            password.isNullOrEmpty() -> {
                context.getString(R.string.reg_password_empty)
            }
            !ValidationUtils.isPasswordReg(password) -> {
                context.getString(R.string.reg_password_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only equality with password is checked, not the password rules. For example, password "abc1"
     * with confirmation "abc2" gives the mismatch message, and equal values return null even if
     * the password itself is invalid.
     */
    fun validateConfirmPassword(context: Context): String? {
        return when {
            confirmPassword.isNullOrEmpty() -> {
                context.getString(R.string.reg_confPassword_emty)
            }

            confirmPassword != password -> {
                context.getString(R.string.reg_confPassword_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Accepts either an EGN or an LNC as the identity. With egn "" and a valid lnc, egnError first
     * gets the empty message, validateLnch returns null, and egnError is cleared. With egn "" and
     * lnc "", both errors hold the empty message. With a non-empty but invalid egn, egnError keeps
     * the invalid message and lnc is never checked.
     */
    fun validatePersonalDetail(context: Context): Boolean {
        egnError = validateEgn(context)
        if (egn.isNullOrEmpty()) {
            lnchError = validateLnch(context)
            if (lnchError == null) egnError = null
        } else {
            lnchError = null
        }

        // All contact fields are validated even when identity failed, so every faulty field shows
        // its message at once.
        fullNameCyrillicError = validateFullNameCyrillic(context)
        fullNameLatinError = validateFullNameLatin(context)
        emailError = validateEmail(context)
        mobilePhoneNumberError = validateMobilePhone(context)
        addressError = validateAddress(context)

        // True only when the identity pair and every contact field have no error.
        return (egnError == null
                && lnchError == null)
                && (emailError == null
                && fullNameCyrillicError == null
                && fullNameLatinError == null
                && emailError == null
                && mobilePhoneNumberError == null
                && addressError == null)
    }

    /**
     * The empty branch fires only when both egn and lnc are empty. In validatePersonalDetail this
     * runs only with egn empty, so a blank lnc always gets the empty message there instead of
     * reaching isValidLnc.
     */
    fun validateLnch(context: Context): String? {
        return when {
            egn.isNullOrEmpty() && lnc.isNullOrEmpty() -> {
                context.getString(R.string.reg_egn_lnch_empty)
            }
            !ValidationUtils.isValidLnc(lnc) -> {
                context.getString(R.string.error_invalid_lnch)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Shares the empty message with validateLnch because either identifier can satisfy the
     * requirement.
     */
    fun validateEgn(context: Context): String? {
        return when {
            egn.isNullOrEmpty() -> {
                context.getString(R.string.reg_egn_lnch_empty)
            }
            !ValidationUtils.isValidEgn(egn) -> {
                context.getString(R.string.error_invalid_egn)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Empty input is caught before isCyrillicFullName, matching the order used by the other
     * validators.
     */
    fun validateFullNameCyrillic(context: Context): String? {
        return when {
            fullNameCyrillic.isNullOrEmpty() -> {
                context.getString(R.string.reg_nameCyrillic_empty)
            }
            !ValidationUtils.isCyrillicFullName(fullNameCyrillic) -> {
                context.getString(R.string.reg_nameCyrillic_full_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Checks in three stages: empty, then isLatinReg, then isLatinFullName. A value with wrong
     * characters gets the character message before any full-name check runs.
     */
    fun validateFullNameLatin(context: Context): String? {
        return when {
            fullNameLatin.isNullOrEmpty() -> {
                context.getString(R.string.reg_nameLatin_empty)
            }
            !ValidationUtils.isLatinReg(fullNameLatin) -> {
                context.getString(R.string.reg_nameLatin_error)
            }

            !ValidationUtils.isLatinFullName(fullNameLatin) -> {
                context.getString(R.string.reg_nameLatin_full_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only format is checked here, using the empty-then-regex order.
     */
    fun validateEmail(context: Context): String? {
        return when {
            email.isNullOrEmpty() -> {
                context.getString(R.string.reg_email_empty)
            }
            !ValidationUtils.isEmailReg(email) -> {
                context.getString(R.string.reg_email_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * A null or empty number short-circuits before the regex helper is called.
     */
    fun validateMobilePhone(context: Context): String? {
        return when {
            mobilePhoneNumber.isNullOrEmpty() -> {
                context.getString(R.string.reg_phone_empty)
            }
            !ValidationUtils.isMobilePhoneReg(mobilePhoneNumber) -> {
                context.getString(R.string.reg_phone_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Any non-empty address passes, since there is no format check.
     */
    fun validateAddress(context: Context): String? {
        return when {
            address.isNullOrEmpty() -> {
                context.getString(R.string.reg_address_empty)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Runs all three card checks so each card field's error is refreshed, then returns true only
     * if none failed. Expiry month and year take no part.
     */
    fun validateCofirmationWtihCard(context: Context): Boolean {
        cardNumberError = validateCardNumber(context)
        cardCVCError = validateCardCVC(context)
        cardNamesError = validateCardNames(context)

        return cardNumberError == null
                && cardCVCError == null
                && cardNamesError == null
    }

    /**
     * Empty input gets its own message before isCardNumber judges the format.
     */
    fun validateCardNumber(context: Context): String? {
        return when {
            cardNumber.isNullOrEmpty() -> {
                context.getString(R.string.reg_card_number_empty)
            }
            !ValidationUtils.isCardNumber(cardNumber) -> {
                context.getString(R.string.reg_card_number_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * The empty case reuses the pmt_summary_enter_cvc resource rather than a reg_ one.
     */
    fun validateCardCVC(context: Context): String? {
        return when {
            cardCVC.isNullOrEmpty() -> {
                context.getString(R.string.pmt_summary_enter_cvc)
            }
            !ValidationUtils.isCVCReg(cardCVC) -> {
                context.getString(R.string.reg_CVC_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Names on the card must pass isLatinFullNameCard, which is a separate helper from the one
     * used for fullNameLatin.
     */
    fun validateCardNames(context: Context): String? {
        return when {
            cardNames.isNullOrEmpty() -> {
                context.getString(R.string.reg_namesOnCard_empty)
            }
            !ValidationUtils.isLatinFullNameCard(cardNames) -> {
                context.getString(R.string.reg_namesOnCard_error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Maps the confirmation type to a fixed code; OFFICE maps to "WEB" rather than its own name.
     * The when has no else branch, so a new ConfirmationType value stops this from compiling until
     * it is mapped.
     */
    fun registrationType(): String {
        return when (confirmationType) {
            ConfirmationType.CARD -> "CARD"
            ConfirmationType.OFFICE -> "WEB"
            ConfirmationType.EVROTRUST -> "EVROTRUST"
        }
    }

    /**
     * Reads one Serializable, 29 strings and one byte, in the same positions as writeToParcel.
     * Adding a property means inserting its read and write at matching places. The cast throws if
     * the first entry is not a ConfirmationType. Any non-zero final byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ConfirmationType,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * The write order here defines the layout the parcel constructor reads back. termsAccepted is
     * stored as 1 or 0 because it is written with writeByte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(confirmationType as Serializable)
        parcel.writeString(egn)
        parcel.writeString(bulstat)
        parcel.writeString(lnc)
        parcel.writeString(fullNameCyrillic)
        parcel.writeString(fullNameLatin)
        parcel.writeString(email)
        parcel.writeString(mobilePhoneNumber)
        parcel.writeString(address)
        parcel.writeString(egnError)
        parcel.writeString(lnchError)
        parcel.writeString(fullNameCyrillicError)
        parcel.writeString(fullNameLatinError)
        parcel.writeString(emailError)
        parcel.writeString(mobilePhoneNumberError)
        parcel.writeString(addressError)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(confirmPassword)
        parcel.writeString(usernameError)
        parcel.writeString(passwordError)
        parcel.writeString(confirmPasswordError)
        parcel.writeString(cardNumber)
        parcel.writeString(cardExpiryMonth)
        parcel.writeString(cardExpiryYear)
        parcel.writeString(cardCVC)
        parcel.writeString(cardNames)
        parcel.writeString(cardNumberError)
        parcel.writeString(cardCVCError)
        parcel.writeString(cardNamesError)
        parcel.writeByte(if (termsAccepted) 1 else 0)
    }

    /**
     * Returns 0 because the form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserRegistrationForm> {
        /**
         * Delegates to the parcel constructor, so the read order lives in one place.
         */
        override fun createFromParcel(parcel: Parcel): UserRegistrationForm {
            return UserRegistrationForm(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserRegistrationForm?> {
            return arrayOfNulls(size)
        }
    }



}
