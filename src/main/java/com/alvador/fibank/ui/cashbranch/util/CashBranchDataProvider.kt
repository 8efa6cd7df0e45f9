/*
 * Caches the customer's accounts for the cash desk screens in companion state and filters them per
 * screen type. `loadData` shows a progress dialog and starts the request. Only the listener's
 * success callback fills the shared `loadedCards`, so the other methods have data only after that
 * callback runs. `clear` empties the cache again.
 */
package com.alvador.fibank.ui.cashbranch.util

import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen

class CashBranchDataProvider {

    companion object {
        /**
         * Shared by every caller in the process; it stays null until a request succeeds or after
         * `clear`.
         */
        private var loadedCards : BalCustMain? = null

        /**
         * Returns at once; the result arrives later through `NotLoanCardsRequestListener`.
         */
        fun loadData(activity: FragmentActivity){
            val requestListener = NotLoanCardsRequestListener(activity)
            val request = GetAccountsForScreen(CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction), "CASH_DESK")
            requestListener.showProgressDialog()
            RestManager.execute(request, requestListener)
        }

        /**
         * Throws `NullPointerException` if called before a successful load or after `clear`.
         * Callers outside this class should check that data exists first.
         */
        fun getData(): BalCustMain {
            return loadedCards!!
        }

        fun clear() {
            loadedCards = null
        }

        /**
         * Returns 0 both when nothing is loaded and when no account matches the screen.
         */
        fun getCardsCountForScreen(screenType: CashDeskScreenType) : Int{
            val filteredData = filterDataByScreen(screenType)

            if(filteredData == null)
                return 0
            else
                return filteredData.size
        }

        /**
         * Returns null when nothing is loaded. Otherwise it returns a new list; for example, the
         * credit card screen keeps only `CreditCard` accounts.
         */
        fun filterDataByScreen(screenType: CashDeskScreenType) : List<BalCustAcc>? {
            when(screenType){
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN ->{
                    return filterDataByPredicateAndTodLimit {it == BalCustAcc.CategoryType.CurrAccount || it == BalCustAcc.CategoryType.Loan}
                }
                CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN, CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN, CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN ->{
                    return filterDataByPredicate {it != BalCustAcc.CategoryType.Loan && it != BalCustAcc.CategoryType.CreditCard}
                }
                CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN ->{
                    return filterDataByPredicate {it == BalCustAcc.CategoryType.CreditCard}
                }
            }
        }

        // Keeps current accounts with an overdraft limit and loans accepted by the predicate
        private fun filterDataByPredicateAndTodLimit(predicate: (BalCustAcc.CategoryType) -> Boolean): List<BalCustAcc>? {
            if(loadedCards == null)
                return null
            val dataList = getData().acc
            val results = ArrayList<BalCustAcc>()
            for (k: BalCustAcc in dataList) {
                // A current account passes only with an overdraft limit above 0. For example, a
                // `todLimit` of 0 drops it, while a loan passes whatever its limit.
                if (k.todLimit > 0 && k.categoryType == BalCustAcc.CategoryType.CurrAccount && predicate(k.categoryType)) {
                    results.add(k)
                } else if (k.categoryType == BalCustAcc.CategoryType.Loan && predicate(k.categoryType)) {
                    results.add(k)
                }
            }

            return results
        }

        fun filterDataByPredicate(predicate: (BalCustAcc.CategoryType) -> Boolean): List<BalCustAcc>? {
            if(loadedCards == null)
                return null
            val dataList = getData().acc
            // Keeps each account whose category the predicate accepts, in the original order.
            return dataList.filter { predicate(it.categoryType); }
        }

        /**
         * Writes the result into the shared cache, so any screen using the provider sees the
         * latest loaded accounts.
         */
        private class NotLoanCardsRequestListener(activity: FragmentActivity) : BaseRequestListener<BalCustMain>(activity, null){
            override fun onRequestSuccess(result: BalCustMain) {
                super.onRequestSuccess(result)
                loadedCards = result
            }
        }
    }
}
