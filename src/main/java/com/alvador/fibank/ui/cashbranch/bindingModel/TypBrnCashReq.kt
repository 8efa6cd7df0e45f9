/*
 * Holds an immutable copy of the user form's cash request fields plus cashReqType, used as the
 * nested part of CashDeskOperationRequestForm.
 */
package com.alvador.fibank.ui.cashbranch.bindingModel

import java.util.Date

class TypBrnCashReq (
    val amount: String?,
    val ccy: String?,
    val accountNo: String?,
    val narrative: String?,
    val narrativeExtra: String?,
    val officeCode: String?,
    val trnDate:Date?,
    val termsAndConditions: String?,
    val codTask: String?,
    val cashReqType: String?
){
    /**
     * Values are read straight from the form; codTask is turned into a string, which gives "null"
     * when the Int is null.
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
        requestForm.codTask.toString(),
        requestForm.cashReqType
    )
}
