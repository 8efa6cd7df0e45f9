/*
 * Maps PSD2 bank names and ids to banner, logo and code values, and runs the request chains that
 * fetch a customer's linked external accounts, balances and transactions, passing results to the
 * PSD2QueryListener. Balances start with postQueryRequestBalances. Its result either goes straight
 * to balanceFlow or is fetched again after a one-second Handler delay, and each entry that is not
 * yet final gets a two-second Timer poll of its single-balance endpoint. Transactions start with
 * postQueryRequestTransactions and poll one query id the same way until a final status arrives.
 * Polls and delayed calls share one Timer, one Handler and the fields below, and stopTimer ends
 * them all, so it should be the last call on an instance.
 */
package com.alvador.fibank.ui.psd2

import android.app.AlertDialog
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.FibApplication
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.Enums
import com.alvador.fibank.data.server.query.QueryFactory
import com.alvador.fibank.db.FibPrefsManager
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.PSD2GetAccounts
import com.alvador.fibank.rest.request.ebank.PSD2GetQueryRequestBalances
import com.alvador.fibank.rest.request.ebank.PSD2GetQueryRequestSingleBalance
import com.alvador.fibank.rest.request.ebank.PSD2GetQueryRequestSingleTransaction
import com.alvador.fibank.rest.request.ebank.PSD2PostQueryRequestBalances
import com.alvador.fibank.rest.request.ebank.PSD2PostQueryRequestTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleBalanceResponse
import java.util.Timer
import java.util.TimerTask

/**
 * activity supplies the context for request listeners and dialogs and the UI thread for timer
 * ticks. listener receives every result, and results are dropped while it is null.
 */
class PSD2Global(var activity: FragmentActivity? = null, var listener: PSD2QueryListener? = null) {

    companion object {
        const val AUTH_SCOPE_MODE = "AIS"
        const val PSD2_CONSENTS_MAX_COUNT = 5
        const val SELECTED_BANK_INFO = "SELECTED_BANK_INFO"
    }

    /**
     * A single Timer thread runs every polling task. Once stopTimer cancels it, java.util.Timer
     * rejects new schedules with IllegalStateException, so a later makeTimer call on this instance
     * would throw.
     */
    private val timer = Timer()

    /**
     * Counts how many times balanceFlow has fetched again a batch whose entries were all ACCEPTED.
     * Each new post resets it to 0, so every post gets its own budget of retryNum fetches.
     */
    private var tryGet = 0
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this object, and getRequest's delayed fetches run there.
     */
    private var psdHandler = Handler()
    private val requestTypeBalance = "balance"
    private val requestTypeTransaction = "transaction"
    private val requestStatusReady = "READY"
    private val requestStatusInvalidPeriod = "PSD2_PERIOD_INVALID"
    private val requestStatusPending = "PENDING"
    private val requestStatusUndefined = "UNDEFINED"
    private val requestStatusError = "ERROR"
    private val requestStatusAccepted = "ACCEPTED"
    /**
     * Caps two things: balanceFlow's all-ACCEPTED fetches (5) and the ticks of each makeTimer
     * task, which stops once its count passes 5.
     */
    private val retryNum = 5
    /**
     * One-slot array reused for every READY single-balance result, and the same array object goes
     * to the listener each time. Its slot gets a new object per response and is overwritten for
     * each READY entry in that response, so a listener that keeps the reference sees later values.
     */
    private var tempPsd2SingleBalanceExternalAccount: Array<PSD2GetAccountsResponse?> = kotlin.arrayOfNulls(1)
    /**
     * Holds the last non-empty transaction poll result. Every transaction timer reads its first
     * element's status to decide whether to poll again, and a new post resets it to null for all
     * of them.
     */
    private var tempPsd2SingleTransactionExternalAccount: Array<PSD2GetQueryRequestResponseTransactions>? = null
    /**
     * Query ids whose single-balance poll has returned READY, and balance timers stop on these
     * ids. Nothing here clears the set, so an id stays marked for the life of the instance.
     */
    private val readyBalanceQueryIds = mutableSetOf<String?>()

    /**
     * Compares the name against Enums.PSD2BankName toString values. The stored language, matched
     * against "en" ignoring case, chooses between two tables that differ only for UBB and BACB,
     * and a null or unknown name gives ic_avatar_default. Example: the UBB name with language "EN"
     * returns psd2_ubb_banner_en.
     */
    fun getBanner(name: String?): Int {
        val isEn = FibPrefsManager.getLangIso2(FibApplication.getAppContext()).equals("en", true)
        if (!isEn) {
            return if (name == Enums.PSD2BankName.DSKBank.toString()) R.drawable.psd2_dsk_banner
            else if (name == Enums.PSD2BankName.PostBank.toString()) R.drawable.psd2_post_banner
            else if (name == Enums.PSD2BankName.RBB.toString()) R.drawable.psd2_kbc_banner
            else if (name == Enums.PSD2BankName.ProcreditBank.toString()) R.drawable.psd2_procredit_banner
            else if (name == Enums.PSD2BankName.UBB.toString()) R.drawable.psd2_ubb_banner_bg
            else if (name == Enums.PSD2BankName.Allianz.toString()) R.drawable.psd2_allianz_banner
            else if (name == Enums.PSD2BankName.UniCredit.toString()) R.drawable.psd2_unicredit_banner
            else if (name == Enums.PSD2BankName.BACB.toString()) R.drawable.psd2_bacb_banner_bg
            else R.drawable.ic_avatar_default
        } else {
            return if (name == Enums.PSD2BankName.DSKBank.toString()) R.drawable.psd2_dsk_banner
            else if (name == Enums.PSD2BankName.PostBank.toString()) R.drawable.psd2_post_banner
            else if (name == Enums.PSD2BankName.RBB.toString()) R.drawable.psd2_kbc_banner
            else if (name == Enums.PSD2BankName.ProcreditBank.toString()) R.drawable.psd2_procredit_banner
            else if (name == Enums.PSD2BankName.UBB.toString()) R.drawable.psd2_ubb_banner_en
            else if (name == Enums.PSD2BankName.Allianz.toString()) R.drawable.psd2_allianz_banner
            else if (name == Enums.PSD2BankName.UniCredit.toString()) R.drawable.psd2_unicredit_banner
            else if (name == Enums.PSD2BankName.BACB.toString()) R.drawable.psd2_bacb_banner_en
            else R.drawable.ic_avatar_default
        }
    }

    /**
     * Outside English, DSK, PostBank, UniCredit and RBB get the newer banners. In English, DSK,
     * PostBank and UniCredit return the same drawables getBanner uses, while RBB gets
     * psd2_rbb_banner_en.
     */
    fun getNewBanner(name: String?): Int {
        val isEn = FibPrefsManager.getLangIso2(FibApplication.getAppContext()).equals("en", true)
        if (!isEn) {
            return if (name == Enums.PSD2BankName.DSKBank.toString()) R.drawable.psd2_new_dsk_banner
            else if (name == Enums.PSD2BankName.PostBank.toString()) R.drawable.psd2_new_postbank_banner
            else if (name == Enums.PSD2BankName.RBB.toString()) R.drawable.psd2_rbb_banner_bg
            else if (name == Enums.PSD2BankName.ProcreditBank.toString()) R.drawable.psd2_procredit_banner
            else if (name == Enums.PSD2BankName.UBB.toString()) R.drawable.psd2_ubb_banner_bg
            else if (name == Enums.PSD2BankName.Allianz.toString()) R.drawable.psd2_allianz_banner
            else if (name == Enums.PSD2BankName.UniCredit.toString()) R.drawable.psd2_new_unicredit_banner
            else if (name == Enums.PSD2BankName.BACB.toString()) R.drawable.psd2_bacb_banner_bg
            else R.drawable.ic_avatar_default
        } else {
            return if (name == Enums.PSD2BankName.DSKBank.toString()) R.drawable.psd2_dsk_banner
            else if (name == Enums.PSD2BankName.PostBank.toString()) R.drawable.psd2_post_banner
            else if (name == Enums.PSD2BankName.RBB.toString()) R.drawable.psd2_rbb_banner_en
            else if (name == Enums.PSD2BankName.ProcreditBank.toString()) R.drawable.psd2_procredit_banner
            else if (name == Enums.PSD2BankName.UBB.toString()) R.drawable.psd2_ubb_banner_en
            else if (name == Enums.PSD2BankName.Allianz.toString()) R.drawable.psd2_allianz_banner
            else if (name == Enums.PSD2BankName.UniCredit.toString()) R.drawable.psd2_unicredit_banner
            else if (name == Enums.PSD2BankName.BACB.toString()) R.drawable.psd2_bacb_banner_en
            else R.drawable.ic_avatar_default
        }
    }


    /**
     * Returns a fixed four-letter code for each of the eight known bank names, and an empty string
     * for null or any other name.
     */
    fun getBankCode(name: String?): String {
        return if (name == Enums.PSD2BankName.DSKBank.toString()) "STSA"
        else if (name == Enums.PSD2BankName.PostBank.toString()) "BPBI"
        else if (name == Enums.PSD2BankName.RBB.toString()) "RZBB"
        else if (name == Enums.PSD2BankName.ProcreditBank.toString()) "PRCB"
        else if (name == Enums.PSD2BankName.UBB.toString()) "UBBS"
        else if (name == Enums.PSD2BankName.Allianz.toString()) "BUIN"
        else if (name == Enums.PSD2BankName.UniCredit.toString()) "UNCR"
        else if (name == Enums.PSD2BankName.BACB.toString()) "BGUS"
        else ""
    }

    /**
     * Parses the id as an Int. "1" to "8" map to bank logos, null gives psd2_fib_logo, and any
     * other number leaves img at 0. Non-numeric text such as "abc" makes toInt throw
     * NumberFormatException.
     */
    fun getLogo(bankId: String?): Int {
        var img = 0
        if (bankId != null) {
            when(bankId.toInt()) {
                1 -> img = R.drawable.psd2_dsk
                2 -> img = R.drawable.psd2_kbc
                3 -> img = R.drawable.psd2_postbank
                4 -> img = R.drawable.psd2_ubb
                5 -> img = R.drawable.psd2_procredit
                6 -> img = R.drawable.psd2_allianz
                7 -> img = R.drawable.psd2_unicredit
                8 -> img = R.drawable.psd2_bacb
            }
        } else
            img = R.drawable.psd2_fib_logo

        return img
    }


    private inner class PostQueryRequestBalancesListener()
        : BaseRequestListener<PSD2GetQueryRequestResponseBalancesServ>(activity, null) {

        /**
         * QueryFactory turns the post response into single-balance entries. When it yields none,
         * the query request id is fetched again after one second; otherwise balanceFlow handles
         * the entries at once.
         */
        override fun onRequestSuccess(responce: PSD2GetQueryRequestResponseBalancesServ) {
            super.onRequestSuccess(responce)

            val resp = QueryFactory.create(responce)
            // A new post restarts balanceFlow's all-ACCEPTED budget.
            tryGet = 0
            if (resp.size == 0 || resp == null) {
                val queryRequestId = responce.responseBody?.queryRequestId
                queryRequestId?.let { getRequest(requestTypeBalance, it) }
            } else {
                balanceFlow(resp)
            }
        }

        /**
         * The override does nothing and does not call super, so a failed post gets no listener
         * callback and no retry, and the balance chain ends.
         */
        override fun onRequestFailure(spiceException: SpiceException) {
        }
    }

    private inner class PSD2CustAccountsRequestListener()
        : BaseRequestListener<Array<PSD2GetAccountsResponse>>(activity, null) {

        /**
         * Only a non-empty account list reaches the listener; an empty one produces no callback.
         */
        override fun onRequestSuccess(psd2Accounts: Array<PSD2GetAccountsResponse>) {
            super.onRequestSuccess(psd2Accounts)
            if (psd2Accounts.size != 0)
                listener?.addPSD2CustAccounts(psd2Accounts)
        }

        override fun onRequestFailure(spiceException: SpiceException) {
        }
    }

    fun getPSD2CustAccounts() {
        val psd2GetAccounts = PSD2GetAccounts()
        RestManager.execute(psd2GetAccounts, PSD2CustAccountsRequestListener())
    }

    fun postQueryRequestBalances() {
        val postQueryRequestBalances = PSD2PostQueryRequestBalances()
        RestManager.execute(postQueryRequestBalances, PostQueryRequestBalancesListener())
    }

    private inner class GetQueryRequestBalancesListener()
        : BaseRequestListener<Array<PSD2GetQueryRequestSingleBalanceResponse>>(activity, null) {

        /**
         * Receives the result of the delayed fetch by query request id. A non-empty array goes
         * back through balanceFlow, which may fetch again, while an empty one only prints a
         * console line and ends the chain.
         */
        override fun onRequestSuccess(responce: Array<PSD2GetQueryRequestSingleBalanceResponse>) {
            super.onRequestSuccess(responce)

            if (responce.size != 0)
                balanceFlow(responce)
            else
                println("----------------------getQueryRequestBalances not responding------------------------------")
        }
    }

    private fun getQueryRequestBalances(queryRequestId: String) {
        val getQueryRequestBalances = PSD2GetQueryRequestBalances(queryRequestId)
        RestManager.execute(getQueryRequestBalances, GetQueryRequestBalancesListener())
    }

    private inner class GetQueryRequestSingleBalanceListener()
        : BaseRequestListener<Array<PSD2GetQueryRequestSingleBalanceResponse>>(activity, null) {

        /**
         * Answers one balance timer tick. Each READY entry adds its query id to
         * readyBalanceQueryIds, which stops that id's timer on its next tick, and is pushed to the
         * listener as a one-element array. Entries with any other status are skipped, so the timer
         * keeps polling.
         */
        override fun onRequestSuccess(responce: Array<PSD2GetQueryRequestSingleBalanceResponse>) {
            super.onRequestSuccess(responce)

            if (responce.size != 0) {
                tempPsd2SingleBalanceExternalAccount[0] = PSD2GetAccountsResponse()
                for (r in responce) {
                    if (r.status.equals(requestStatusReady)) {
                        readyBalanceQueryIds.add(r.queryId)
                        tempPsd2SingleBalanceExternalAccount[0]?.status = requestStatusReady
                        tempPsd2SingleBalanceExternalAccount[0]?.ccy = r.currency
                        tempPsd2SingleBalanceExternalAccount[0]?.iban = r.iban
                        tempPsd2SingleBalanceExternalAccount[0]?.aspspId = r.aspspId
                        tempPsd2SingleBalanceExternalAccount[0]?.balanceType = r.balanceType
                        tempPsd2SingleBalanceExternalAccount[0]?.balances = r.amount
                        tempPsd2SingleBalanceExternalAccount[0]?.authorisedBalances = r.authorisedAmount
                        listener?.addPSD2Balances(tempPsd2SingleBalanceExternalAccount)
                    }
                }
            }
        }
    }

    private fun getQueryRequestSingleBalance(queryId: String) {
        val getQueryRequestSingleBalances = PSD2GetQueryRequestSingleBalance(queryId)
        RestManager.execute(getQueryRequestSingleBalances, GetQueryRequestSingleBalanceListener())
    }

    //************************** Transactions psd2*******************************************
    private inner class PostQueryRequestTransactionsListener()
        : BaseRequestListener<PSD2GetQueryRequestResponseBalancesServ>(activity, null) {

        /**
         * The stored result is cleared so the first tick sees a null status and polls. The timer
         * then follows only the first query ref.
         */
        override fun onRequestSuccess(responce: PSD2GetQueryRequestResponseBalancesServ) {
            super.onRequestSuccess(responce)

            if (responce.responseBody?.queryRefs != null) {
                tempPsd2SingleTransactionExternalAccount = null
                makeTimer(responce.responseBody?.queryRefs?.get(0)?.queryId, requestTypeTransaction)
            }
        }
    }

    private inner class GetQueryRequestSingleTransactionListeners()
        : BaseRequestListener<Array<PSD2GetQueryRequestResponseTransactions>>(activity, null) {

        /**
         * Stores each non-empty answer so the next tick can read its status. READY and
         * PSD2_PERIOD_INVALID both reach the listener, the latter after the error dialog. Any
         * non-null status other than ACCEPTED stops the timer on its next tick: ACCEPTED keeps
         * polling, while PENDING stops it with no callback.
         */
        override fun onRequestSuccess(responce: Array<PSD2GetQueryRequestResponseTransactions>) {
            super.onRequestSuccess(responce)
            if (responce.isEmpty()) return
            tempPsd2SingleTransactionExternalAccount = responce
            if (responce[0].transactionStatus.equals(requestStatusReady)
                ||responce[0].transactionStatus.equals(requestStatusInvalidPeriod)) {

                if (responce[0].transactionStatus.equals(requestStatusInvalidPeriod))
                    getErrorMsg(responce[0].transactionStatus)
                listener?.addPSD2Transactions(responce)
            }
        }
    }

    fun postQueryRequestTransactions(dateFrom: String, dateTo: String, iban: String) {
        val postQueryRequestBalances = PSD2PostQueryRequestTransactions(dateFrom, dateTo, iban)
        RestManager.execute(postQueryRequestBalances, PostQueryRequestTransactionsListener())
    }

    private fun getQueryRequestSingleTransaction(queryId: String) {
        val getQueryRequestSingleTransactions = PSD2GetQueryRequestSingleTransaction(queryId)
        RestManager.execute(getQueryRequestSingleTransactions, GetQueryRequestSingleTransactionListeners())
    }

    // Polls every 2 seconds until the result is ready or the retry limit is exceeded
    private fun makeTimer(queryId: String?, balanceOrTransaction: String) {
        // Tick counter captured by the task. It only grows inside the block posted to the UI
        // thread, so while activity is null no tick counts and only stopTimer ends the task.
        var num = 0
        // The first tick runs at once, then one every 2000 ms on the shared Timer thread. The work
        // is posted to the UI thread, so requests and listener callbacks start there.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                try {
                    activity?.runOnUiThread {
                        if (balanceOrTransaction == requestTypeTransaction) {

                            // Polls while no answer is stored yet or the last one was ACCEPTED.
                            // cancel here is this TimerTask's, so only this poll stops and other
                            // tasks on the timer keep running.
                            if (tempPsd2SingleTransactionExternalAccount?.get(0)?.transactionStatus == null ||
                                    tempPsd2SingleTransactionExternalAccount?.get(0)?.transactionStatus.equals(requestStatusAccepted)) {
                                getQueryRequestSingleTransaction(queryId!!)
                            } else cancel()
                        } else if (balanceOrTransaction == requestTypeBalance) {

                            // Each balance timer stops on its next tick once its own query has
                            // returned a READY single-balance result.
                            if (!readyBalanceQueryIds.contains(queryId))
                                getQueryRequestSingleBalance(queryId!!)
                            else
                                cancel()
                        } else cancel()

                        num++
                        if (num > retryNum)
                            // The cap is checked after the tick's request, so a task sends at most
                            // six requests, at 0, 2, 4, 6, 8 and 10 seconds, and num reaches 6 on
                            // the last.
                            cancel()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }, 0, 2000)
    }

    /**
     * Delays one fetch by 1000 ms on psdHandler, and stopTimer removes any fetch still waiting.
     * The balance path fetches the list by query request id; the transaction path fetches the
     * single result.
     */
    private fun getRequest(balanceOrTransaction: String, queryRequestId: String) {
        psdHandler.postDelayed({
            if (balanceOrTransaction == requestTypeBalance) {
                getQueryRequestBalances(queryRequestId)
            } else if (balanceOrTransaction == requestTypeTransaction) {
                getQueryRequestSingleTransaction(queryRequestId)
            }
        }, 1000)
    }

    /**
     * Ends all polling for this instance by cancelling the shared Timer and dropping pending
     * delayed fetches.
     */
    fun stopTimer() {
        timer.cancel()
        psdHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows a non-cancelable alert with the psd2_cansent_error text and an OK button that only
     * closes it. Every caller gets the same message, and the builder is created from activity.
     */
    private fun getErrorMsg(error: String?): Boolean {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity?.baseContext?.getString(R.string.psd2_cansent_error)).setTitle("")
            .setCancelable(false)
            .setPositiveButton("OK", { _, _ -> })
        val alert = builder.create()
        alert.show()
        return false
    }

    /**
     * Requires a non-empty array, and both callers check its size first. An all-ACCEPTED batch
     * under the retry budget is fetched again as a whole. Otherwise each entry goes one of three
     * ways: non-final statuses and a non-zero requestStatus get their own timer, READY with
     * requestStatus 0 is collected, and any other status with requestStatus 0 shows the error
     * dialog.
     */
    private fun balanceFlow(responce: Array<PSD2GetQueryRequestSingleBalanceResponse>) {

        var index = 0
        val tempResp: Array<PSD2GetAccountsResponse?> = kotlin.arrayOfNulls(responce.size)

        var count = 0
        responce.forEach { if (it.status.equals(requestStatusAccepted)) count++ }
        // Example: three ACCEPTED entries with tryGet 2 set tryGet to 3 and fetch again, and once
        // tryGet is 5 they fall through and each gets a timer. A mix such as ACCEPTED plus READY
        // never fetches the batch again.
        if (count == responce.size && tryGet < retryNum ) {
            tryGet++
            val queryRequestId = responce[0].queryRequestId
            queryRequestId?.let { getRequest(requestTypeBalance, it) }
            return
        }

        for (i in responce.indices) {
            // These statuses are checked before requestStatus, so an ACCEPTED or PENDING entry
            // always gets a timer, whatever its requestStatus.
            if (responce[i].status.equals(requestStatusError)
                || responce[i].status.equals(requestStatusPending)
                || responce[i].status.equals(requestStatusUndefined)
                || responce[i].status.equals(requestStatusAccepted)) {
                makeTimer(responce[i].queryId, requestTypeBalance)
                continue
            }

            // Only statuses outside the four above reach this point. READY with requestStatus 0 is
            // collected, PSD2_PERIOD_INVALID with 0 shows the dialog, and READY with requestStatus
            // 1 gets a timer instead.
            if (responce[i].requestStatus == 0) {
                if (responce[i].status.equals(requestStatusReady)) {
                    index++
                    tempResp[i] = PSD2GetAccountsResponse()
                    tempResp[i]?.ccy = responce[i].currency
                    tempResp[i]?.balances = responce[i].amount
                    tempResp[i]?.authorisedBalances = responce[i].authorisedAmount
                    tempResp[i]?.iban = responce[i].iban
                    tempResp[i]?.aspspId = responce[i].aspspId
                    tempResp[i]?.balanceType = responce[i].balanceType
                } else {
                    getErrorMsg(responce[i].status)
                }
                continue
            } else {
                makeTimer(responce[i].queryId, requestTypeBalance)
            }
        }

        // tempResp keeps response positions, with nulls for skipped entries. This pass packs the
        // non-null entries, in order, into exactly index slots, so [READY, PENDING, READY] becomes
        // [a, c].
        val resp: Array<PSD2GetAccountsResponse?> = kotlin.arrayOfNulls(index)

        if (index > 0) {
            var j = 0
            for (i in responce.indices) {
                if (tempResp[i] != null) {
                    resp[j] = PSD2GetAccountsResponse()
                    resp[j] = tempResp[i]
                    j++
                }
            }
        }
        // Runs even when nothing was collected, so the listener may receive an empty array.
        // Entries still polling arrive later, one at a time, through
        // GetQueryRequestSingleBalanceListener.
        listener?.addPSD2Balances(resp)
    }
}
