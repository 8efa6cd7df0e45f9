/*
 * Holds an immutable copy of the operation fields of a CashDeskUserRequestForm, including
 * chargeFromAccount and rateCode.
 */
package com.alvador.fibank.ui.cashbranch.bindingModel

import java.util.Date

class CashDeskOperationForm (
    val amount: String?,
    val ccy: String?,
    val accountNo: String?,
    val narrative: String?,
    val narrativeExtra: String?,
    val officeCode: String?,
    val trnDate: Date?,
    val termsAndConditions: String?,
    val chargeFromAccount: String?,
    val codTask: String?,
    val rateCode: String?
) {
    /**
     * Copies each field in order; codTask goes through toString, so a null Int becomes the text
     * "null".
     */
    constructor(requestForm: CashDeskUserRequestForm) : this(
        requestForm.amount,
        requestForm.ccy,
        requestForm.accountNo,
        requestForm.narrative,
        requestForm.narrativeExtra,
        requestForm.officeCode,
        requestForm.trnDate,
        requestForm.termsAndConditions,
        requestForm.chargeFromAccount,
        requestForm.codTask.toString(),
        requestForm.rateCode
    )
}
