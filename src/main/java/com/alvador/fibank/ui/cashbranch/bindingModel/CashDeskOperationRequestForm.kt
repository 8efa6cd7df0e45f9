/*
 * Holds an immutable cash request built from a CashDeskUserRequestForm. It keeps the same fields
 * at top level and again inside a nested TypBrnCashReq.
 */
package com.alvador.fibank.ui.cashbranch.bindingModel

import java.util.Date

class CashDeskOperationRequestForm(
                 val amount: String?,
                 val ccy: String?,
                 val accountNo: String?,
                 val narrative: String?,
                 val narrativeExtra: String?,
                 val officeCode: String?,
                 val trnDate:Date?,
                 val termsAndConditions: String?,
                 val codTask: String?,
                 val typBrnCashReq: TypBrnCashReq?
) {
    /**
     * The nested TypBrnCashReq is made from the same form, so its fields match the outer ones, and
     * a null codTask becomes the text "null" in both.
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
        TypBrnCashReq(requestForm)
    )
}
