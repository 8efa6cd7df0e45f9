/*
 * Shared values for the cash branch screens: layout settings for showing and hiding a drop-down,
 * bundle or map keys, a date pattern and operation codes.
 */
package com.alvador.fibank.ui.cashbranch.util

import android.view.ViewGroup

class CashBranchConstants {

    companion object{
        /**
         * In each show/hide pair only weight (1 versus 0) and width (match parent versus 0)
         * differ; height and translation have the same value in both states.
         */
        const val SHOW_DROP_DOWN_HEIGHT = 0
        const val HIDE_DROP_DOWN_HEIGHT = 0
        const val SHOW_DROP_DOWN_TRANSLATION = 0f
        const val HIDE_DROP_DOWN_TRANSLATION = 0f
        const val SHOW_DROP_DOWN_WEIGHT = 1f
        const val HIDE_DROP_DOWN_WEIGHT = 0f
        const val SHOW_DROP_DOWN_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT
        const val HIDE_DROP_DOWN_WIDTH = 0
        const val LOCATION = "location"
        const val CURRENCY = "ccy"
        const val ONE = 1
        const val ZERO = 0
        const val REASON = "reason"
        const val WNR = "WNR"
        const val WWR = "WWR"
        const val DNR = "DNR"
        const val FULL_PAYMENT = "fullPayment"
        const val OTHER_PAYMENT = "other_payment"
        const val ACCOUNT_CURRENCY = "account_currency"
        const val ACCOUNT_AMOUNT = "account_amount"
        const val ACCOUNT_NO = "account_no"
        const val REQ_MODEL = "reqModel"
        /**
         * Formats a date as day, month and four-digit year separated by slashes.
         */
        const val STEP_TWO_DATE_PATTERN = "dd/MM/yyyy"
        const val WITHDRAW_OPERATION_CODE = "1001"
        const val DEPOSIT_OPERATION_CODE = "1401"
    }
}
