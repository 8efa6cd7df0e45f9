/*
 * Holds the state of a multi-step debit card application, parcelable so it can be handed between
 * screens, and checks it one step at a time. getInstance fills in the info, applicant, account and
 * declaration objects when they are null. The validate methods dereference the info and applicant
 * with !!, so they throw if those are still null. Each validateStep method returns the localized
 * message of the first failing check, or null when every check passes. validateStep4 refreshes the
 * applicant's validity flags and checks the parent's identity, then uses BaseDebitCardStep's
 * static child, teen and logged-in flags to continue into the child/teen checks, the not-logged-in
 * checks or validateStep3.
 */
package com.alvador.fibank.ui.debitCards.common.Models

import android.content.Context
import android.os.Parcelable
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardDeclaration
import com.alvador.fibank.data.debitcards.NewAccContract
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep
import com.alvador.fibank.util.FibUtilities
import com.alvador.fibank.util.ValidationUtils
import kotlinx.parcelize.Parcelize

/**
 * validateStep2 only needs one of the two delivery flags to be true, while its address checks
 * follow the applicant's courierOrBranchChosen code instead. dopkDecNeedet defaults to the same
 * "N" code that isNew accepts.
 */
@Parcelize
data class DebitCardForm(
    var debitCardInfo: DebitCardInfo? = null,
    var debitCardApplicant: DebitCardApplicant? = null,
    var account: BalCustAcc? = null,
    var contract: NewAccContract? = null,
    var agree: DebitCardDeclaration? = null,
    var isNewAccount: Boolean = false,
    var dopkDecNeedet: String? = NEW,
    var isCourierChosen: Boolean = false,
    var isBranchChosen: Boolean = false,
) : Parcelable {

    /**
     * Leaves contract untouched and keeps any object already present, so calling it again after
     * the form was restored from a parcel does not wipe entered data.
     */
    fun getInstance() {
        if (debitCardInfo == null) {
            debitCardInfo = DebitCardInfo()
        }

        if (debitCardApplicant == null) {
            debitCardApplicant = DebitCardApplicant()
        }

        if (account == null) {
            account = BalCustAcc()
        }

        if (agree == null) {
            agree = DebitCardDeclaration()
        }
    }

    /**
     * Checks city, office and delivery method in that order; the address fields are checked only
     * when the applicant's courierOrBranchChosen code is "C".
     */
    fun validateStep2(context: Context): String? {
        if (isFieldEmpty(debitCardInfo?.city?.cityName)) {
            return context.getString(R.string.please_choose_city)
        }

        if (isFieldEmpty(debitCardInfo?.officeInfo?.name)) {
            return context.getString(R.string.debit_office_error)
        }

        if (!(isCourierChosen || isBranchChosen)) {
            return context.getString(R.string.way_of_getting_card_error)
        }

        // Emptiness checks come first, so the !! on occupiedArea and address in the length checks
        // below cannot hit null. For example, a town "Ab" passes the empty check and then fails
        // because its length 2 is under 3.
        if (isCourier(debitCardApplicant!!.courierOrBranchChosen)) {
            if (isFieldEmpty(debitCardApplicant!!.occupiedArea)) {
                return context.getString(R.string.offices_town_error)
            }

            if (isFieldEmpty(debitCardApplicant!!.postalCode)) {
                return context.getString(R.string.offices_postcode_error)
            }

            if (isFieldEmpty(debitCardApplicant!!.address)) {
                return context.getString(R.string.offices_address_error)
            }

            if (debitCardApplicant!!.occupiedArea!!.length < 3) {
                return context.getString(R.string.offices_town_length_error)
            }

            if (debitCardApplicant!!.address!!.length < 3) {
                return context.getString(R.string.offices_address_length_error)
            }
        }

        return null
    }

    /**
     * Branches on the applicant's accExistNew code. "N", "NT" and "NA" count as a new account,
     * which needs an account type description and a currency; "E" and "OA" count as an existing
     * one, which needs an IBAN. Both branches then require the holder name, the keyword and, when
     * microCard is "Y", a micro card type. Any other code, including null, yields
     * please_choose_account.
     */
    fun validateStep3(context: Context): String? {
        /* NEW ACCOUNT */
        if (isNew(debitCardApplicant!!.accExistNew)) {
            if (isFieldEmpty(account?.description)) {
                return context.getString(R.string.please_choose_account_type)
            }

            if (isFieldEmpty(account?.ccy)) {
                return context.getString(R.string.please_choose_currency)
            }

            if (isFieldEmpty(debitCardApplicant!!.nameHolder)) {
                return context.getString(R.string.error_use_two_names)
            }

            if (isFieldEmpty(debitCardApplicant!!.keyword)) {
                return context.getString(R.string.please_enter_keyword)
            }

            // Compares with the exact string "Y"; any other value, including null, skips the micro
            // card type check.
            if (debitCardInfo!!.microCard == "Y") {
                if (isFieldEmpty(debitCardInfo!!.microCardsType)) {
                    return context.getString(R.string.please_choose_micro_card_type)
                }
            }

            return null
        }

        /* EXIST ACCOUNT */
        if (isExist(debitCardApplicant!!.accExistNew)) {
            if (isFieldEmpty(account?.iban)) {
                return context.getString(R.string.choose_account)
            }

            if (isFieldEmpty(debitCardApplicant!!.nameHolder)) {
                return context.getString(R.string.error_use_two_names)
            }

            if (isFieldEmpty(debitCardApplicant!!.keyword)) {
                return context.getString(R.string.please_enter_keyword)
            }

            if (debitCardInfo!!.microCard == "Y") {
                if (isFieldEmpty(debitCardInfo!!.microCardsType)) {
                    return context.getString(R.string.please_choose_micro_card_type)
                }
            }

            return null
        }

        if (!isExist(debitCardApplicant!!.accExistNew)
            && !isNew(debitCardApplicant!!.accExistNew)
        ) {
            return context.getString(R.string.please_choose_account)
        }

        return this.validateStep2(context)
    }

    /**
     * The five flags are written back onto the applicant before any check runs, so the helper
     * methods read values computed from the current input rather than from an earlier pass. Phone
     * and email flags are computed even when those fields are empty.
     */
    fun validateStep4(context: Context): String? {
        debitCardApplicant!!.isEgnValid = ValidationUtils.isEGNValid(debitCardApplicant!!.egn)
        debitCardApplicant!!.isPhoneValid =
            ValidationUtils.isValidPhone(debitCardApplicant!!.teenPhone)
        debitCardApplicant!!.isEmailValid =
            ValidationUtils.isValidEMail(debitCardApplicant!!.teenEmail)
        debitCardApplicant!!.isPhoneValidNotReg =
            ValidationUtils.isValidPhone(debitCardApplicant!!.phone)
        debitCardApplicant!!.isEmailValidNotReg =
            ValidationUtils.isValidEMail(debitCardApplicant!!.email)


        // In child or teen mode both flags are refreshed. The child and teen flags both test
        // egnChildTeen, so neither keeps a value left over from the other mode.
        if (BaseDebitCardStep.isChild || BaseDebitCardStep.isTeen) {
            debitCardApplicant!!.isEgnChildValid =
                ValidationUtils.isEGNChild(debitCardApplicant!!.egnChildTeen)
        }

        if (BaseDebitCardStep.isChild || BaseDebitCardStep.isTeen) {
            debitCardApplicant!!.isEgnTeenValid =
                ValidationUtils.isEGNTeen(debitCardApplicant!!.egnChildTeen)
        }

        // The parent's names and EGN are required in every mode; an EGN that is present but fails
        // isEGNValid stops here, before any mode-specific check.
        if (isFieldEmpty(debitCardApplicant!!.firstName)) {
            return context.getString(R.string.please_enter_name)
        }
        if (isFieldEmpty(debitCardApplicant!!.secondName)) {
            return context.getString(R.string.please_enter_surname)
        }
        if (isFieldEmpty(debitCardApplicant!!.lastName)) {
            return context.getString(R.string.please_enter_lastname)
        }
        if (isFieldEmpty(debitCardApplicant!!.egn)) {
            return context.getString(R.string.please_enter_egn)
        }
        if (!debitCardApplicant!!.isEgnValid) {
            return context.getString(R.string.error_invalid_egn)
        }

        // Child or teen mode ends in validateChildTeenDetails, and a user who is not logged in
        // ends in validateNotLogged. Only a logged-in adult applicant falls through to the account
        // checks of validateStep3.
        if (BaseDebitCardStep.isChild || BaseDebitCardStep.isTeen) {
            return validateChildTeenDetails(context)
        } else if(!BaseDebitCardStep.isLogged)
            return validateNotLogged(context)

        return validateStep3(context)
    }

    /**
     * Requires the child's names and EGN, then matches the EGN's age class to the mode. The EGN
     * must pass isEGNTeen or isEGNChild. A teen-valid EGN outside teen mode, or a child-valid EGN
     * outside child mode, gets the message pointing to the matching card type.
     */
    private fun validateChildTeenDetails(context: Context) : String?{
        if (isFieldEmpty(debitCardApplicant!!.childTeenFirstName)) {
            return context.getString(R.string.please_enter_child_name)
        }
        if (isFieldEmpty(debitCardApplicant!!.childTeenSecondName)) {
            return context.getString(R.string.please_enter_child_surname)
        }
        if (isFieldEmpty(debitCardApplicant!!.childTeenLastName)) {
            return context.getString(R.string.please_enter_child_lastname)
        }
        if (isFieldEmpty(debitCardApplicant!!.egnChildTeen)) {
            return context.getString(R.string.please_enter_child_egn)
        }
        // For example, in child mode an EGN for which isEGNTeen is true but isEGNChild is false
        // passes this check, then returns pype_card_to_teen at the next one.
        if (!(debitCardApplicant!!.isEgnTeenValid || debitCardApplicant!!.isEgnChildValid)) {
            return context.getString(R.string.error_invalid_egn_child)
        }
        if (debitCardApplicant!!.isEgnTeenValid && !BaseDebitCardStep.isTeen) {
            return context.getString(R.string.pype_card_to_teen)
        }
        if (debitCardApplicant!!.isEgnChildValid && !BaseDebitCardStep.isChild) {
            return context.getString(R.string.pype_card_to_child)
        }
        if (!(debitCardApplicant!!.isEgnTeenValid || debitCardApplicant!!.isEgnChildValid) && ValidationUtils.isEGNValid(
                debitCardApplicant!!.egnChildTeen
            )
        ) {
            return context.getString(R.string.pype_card_to_standart)
        }
        if (!(debitCardApplicant!!.isEgnTeenValid) && BaseDebitCardStep.isTeen) {
            return context.getString(R.string.error_invalid_egn_child)
        }
        // Document type, number, issue date, issuer and permanent address are required in both
        // child and teen mode; only teen mode goes on to validateTeenDetails.
        if (isFieldEmpty(debitCardApplicant!!.childDocId)) {
            return context.getString(R.string.debit_please_choose_child_doc_type)
        }
        if (isFieldEmpty(debitCardApplicant!!.kidIdNumber)) {
            return context.getString(R.string.debit_please_enter_child_doc_id)
        }
        // The issue date counts as missing when FibUtilities.dateToShortDate gives back null or an
        // empty string.
        if (isFieldEmpty(FibUtilities.dateToShortDate(debitCardApplicant!!.childDateIssue))) {
            return context.getString(R.string.please_enter_issued_date)
        }

        if (isFieldEmpty(debitCardApplicant!!.childIssuedBy)) {
            return context.getString(R.string.please_enter_issued_by)
        }
        if (isFieldEmpty(debitCardApplicant!!.childPermanentAddress)) {
            return context.getString(R.string.please_enter_permanent_addr)
        }

        if(BaseDebitCardStep.isTeen) {
            return validateTeenDetails(context)
        }

        return null
    }

    private fun validateTeenDetails(context: Context) : String? {
        if (isFieldEmpty(debitCardApplicant!!.teenNationalityId) && (BaseDebitCardStep.isTeen)) {
            return context.getString(R.string.please_enter_citizenship)
        }
        // doubleNationalityCheck is dereferenced with !!, so on the teen path it must hold a
        // value. When it is "Y", a second citizenship is required, and a missing one reports the
        // same message as the first.
        if (debitCardApplicant!!.doubleNationalityCheck!! == "Y" && isFieldEmpty(debitCardApplicant!!.doubleNationality)) {
            return context.getString(R.string.please_enter_citizenship)
        }
        if (isFieldEmpty(FibUtilities.dateToShortDate(debitCardApplicant!!.teenDateBirth))) {
            return context.getString(R.string.please_enter_birth_date)
        }
        if (isFieldEmpty(debitCardApplicant!!.teenPlaceBirth)) {
            return context.getString(R.string.please_enter_birth_place)
        }
        if (isFieldEmpty(debitCardApplicant!!.teenPhone)) {
            return context.getString(R.string.please_enter_mobile_phone)
        }
        if (isFieldEmpty(debitCardApplicant!!.teenEmail)) {
            return context.getString(R.string.please_enter_email)
        }
        // isEmailValid is set from teenEmail in validateStep4, so it reflects the current input
        // only when this method is reached through that call.
        if (!(debitCardApplicant!!.isEmailValid)) {
            return context.getString(R.string.error_invalid_email)
        }

        return null
    }

    /**
     * For applicants who are not logged in, requires identity document, birth, address and contact
     * fields one at a time in this order, reporting the first empty one. The email format is
     * checked only after all of them are filled, through the isEmailValidNotReg flag set in
     * validateStep4.
     */
    private fun validateNotLogged(context: Context) : String? {
        /**
         * If the user is not logged in the app
         */
        if (!BaseDebitCardStep.isLogged) {
            if (isFieldEmpty(debitCardApplicant!!.docId)) {
                return context.getString(R.string.please_enter_number_of_doc)
            }
            if (isFieldEmpty(debitCardApplicant!!.issuedBy)) {
                return context.getString(R.string.please_enter_issued_by)
            }
            if (isFieldEmpty(debitCardApplicant!!.nationality)) {
                return context.getString(R.string.please_enter_citizenship)
            }
            if (isFieldEmpty(debitCardApplicant!!.placeBirth)) {
                return context.getString(R.string.please_enter_birth_place)
            }
            if (isFieldEmpty(debitCardApplicant!!.permanentAddress)) {
                return context.getString(R.string.please_enter_permanent_addr)
            }
            if (isFieldEmpty(debitCardApplicant!!.zipCode)) {
                return context.getString(R.string.zip_code)
            }
            if (isFieldEmpty(debitCardApplicant!!.birthAddress)) {
                return context.getString(R.string.please_enter_mailing_addr)
            }
            if (isFieldEmpty(debitCardApplicant!!.district)) {
                return context.getString(R.string.please_enter_current_addr)
            }
            if (isFieldEmpty(debitCardApplicant!!.phone)) {
                return context.getString(R.string.please_enter_mobile_phone)
            }
            if (isFieldEmpty(debitCardApplicant!!.email)) {
                return context.getString(R.string.please_enter_email)
            }
            if (isFieldEmpty(FibUtilities.dateToShortDate(debitCardApplicant!!.dateBirth))) {
                return context.getString(R.string.please_enter_birth_date)
            }
            if (isFieldEmpty(FibUtilities.dateToShortDate(debitCardApplicant!!.dateIssue))) {
                return context.getString(R.string.please_enter_issued_date)
            }
            if (!(debitCardApplicant!!.isEmailValidNotReg)) {
                return context.getString(R.string.error_invalid_email)
            }
        }

        return null
    }

    /**
     * Treats null and "" alike; a string of spaces counts as filled.
     */
    private fun isFieldEmpty(string: String?): Boolean = string.isNullOrEmpty()

    /**
     * Picks the new-account branch of validateStep3. Codes are compared by exact string equality,
     * so a different case or extra spaces leave a code unrecognised.
     */
    private fun isNew(accExistNew: String?): Boolean {
        return accExistNew == NEW
                || accExistNew == NEW_TEEN
                || accExistNew == NEW_PARENT
    }

    private fun isExist(accExistNew: String?): Boolean {
        return accExistNew == EXIST
                || accExistNew == EXIST_TEEN
    }

    fun isCourier(courierOrBranchChosen: String?): Boolean {
        return courierOrBranchChosen == COURIER
    }

    private fun isBranch(courierOrBranchChosen: String?): Boolean {
        return courierOrBranchChosen == BRANCH
    }

    /**
     * One-letter and two-letter codes stored in the applicant's accExistNew and
     * courierOrBranchChosen strings. NEW also serves as the default of dopkDecNeedet.
     */
    companion object {
        private const val NEW = "N"
        private const val BRANCH = "B"
        private const val COURIER = "C"
        private const val EXIST = "E"
        private const val NEW_TEEN = "NT"
        private const val EXIST_TEEN = "OA"
        private const val NEW_PARENT = "NA"
    }
}
