/*
 * Lists the five cash desk screens and maps each one to the string resource used as its title.
 * `CashBranchDataProvider` uses the same values to decide which accounts a screen shows.
 */
package com.alvador.fibank.ui.cashbranch.util

import com.alvador.fibank.R

 enum class CashDeskScreenType {
    DEPOSIT_AT_CASH_DESK_SCREEN,
    WITHDRAW_UP_TO_5000_SCREEN,
    WITHDRAW_OVER_5000_SCREEN,
    DEPOSIT_ON_CREDIT_CARD_SCREEN,
    DEPOSIT_AT_CASH_DESK_LOAN_SCREEN;

    companion object {
        fun getScreenTitle(screenType: CashDeskScreenType): Int {
            when (screenType) {
                DEPOSIT_AT_CASH_DESK_SCREEN -> {
                    return R.string.cash_desk_deposit_at_cash_desk
                }
                WITHDRAW_UP_TO_5000_SCREEN -> {
                    return R.string.cash_desk_withdrawal_at_cash_desk_short
                }
                WITHDRAW_OVER_5000_SCREEN -> {
                    return R.string.cash_desk_request_for_withdrawal_at_cash_desk_short
                }
                DEPOSIT_ON_CREDIT_CARD_SCREEN -> {
                    return R.string.cash_desk_deposit_at_cash_desk_on_cCard_short
                }
                else -> {
                    return R.string.cash_desk_deposit_at_cash_desk_on_loan
                }
            }
        }
    }
}
