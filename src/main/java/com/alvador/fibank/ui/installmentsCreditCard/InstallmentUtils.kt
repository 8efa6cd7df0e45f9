/*
 * Holds plain string constants for installment list types and installment status codes, so that
 * comparisons use one spelling.
 */
package com.alvador.fibank.ui.installmentsCreditCard

object InstallmentUtils {
    object InstType {
        const val ACTIVE_TYPE = "ACTIVE_TYPE"
        const val HISTORY_TYPE = "HISTORY_TYPE"
        const val NEW_TYPE = "NEW_TYPE"
    }
    object StatusType {
        const val CNF = "CNF"
        const val EXP = "EXP"
        const val REQ = "REQ"
        const val NEW = "NEW"
        const val CLS = "CLS"
        const val ACT = "ACT"
        const val OLD = "OLD"
        /**
         * Unlike the three-letter codes, the overdue value is the single character "-".
         */
        const val OVERDUE = "-"
        const val REV = "REV"
    }
}
