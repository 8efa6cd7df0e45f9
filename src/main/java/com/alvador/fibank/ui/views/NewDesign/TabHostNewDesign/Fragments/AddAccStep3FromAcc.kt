/*
 * Base for a payment-wizard step in which the user picks one of their accounts from a searchable
 * list. The payment object arrives in the fragment arguments. On the first start the accounts are
 * fetched from the server, and the listener stores the result, filters it through the subclass
 * hooks into list rows, then applies any pending selection. Rows live in the fragment instance, so
 * a recreated view reuses them without a new request. Subclasses supply the layout, the allowed
 * categories and the payment-data account, and selectedAccount maps the chosen row back to the
 * server record.
 */
package com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.alvador.fibank.R
import com.alvador.fibank.data.pmt.UploadPaymentData
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.data.query.custbal.BalCustMain
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.pmt.IPmtFragment
import com.alvador.fibank.ui.pmt.PmtUtilities
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.RecyclerViewWithSearch
import com.alvador.fibank.ui.views.NewDesign.RecyclerViewWithSearch.RecyclerViewWithSearchAdapterModel

abstract class AddAccStep3FromAcc : FibFragment(), IPmtFragment {
    private var data: BalCustMain? = null
    private var ibanToSelectAccount: String? = null
    private var paymentData: UploadPaymentData? = null
    /**
     * Rows shown in acc_recycler; only appended to and never cleared, so they survive every
     * onStart for the life of this instance.
     */
    private val mutableList: MutableList<RecyclerViewWithSearchAdapterModel> = ArrayList()

    companion object {
        // Screen name sent with every accounts request; as a mutable companion field, a change
        // applies to all instances.
        var screenName = "PAYMENTS_WIZARD_F"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            paymentData = args.getParcelable(PmtUtilities.PMT_OBJECT_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        // Attaches the current rows first. An empty list means either nothing has been bound yet
        // or every account was filtered out, and loadData tells these apart by whether data is
        // set.
        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
            .setup(mutableList, getString(R.string.pmt_acc_hint_text), false)
        if (mutableList.isEmpty()) loadData()
        else {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setup(
                mutableList,
                getString(R.string.pmt_acc_hint_text),
                false
            )
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionDone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only once rows exist; before that, the request listener applies the pending selection
        // itself.
        if (mutableList.isNotEmpty()) setSelectionByIban()
    }

    protected fun loadData() {
        // A loaded result that produced no rows shows the empty state instead of fetching again.
        if (data != null) {
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
                .setActionEmpty(true)
            return
        }
        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionLoading()
        val listener = RequestListener(
            activity
        )
        // Asynchronous: the result arrives in RequestListener, which binds the rows; nothing here
        // waits for it.
        RestManager.execute(
            GetAccountsForScreen(
                CustBalQueryParamsServ(
                    CustBalQueryParamsServ.StmtType.Transaction
                ),
                screenName
            ), listener
        )
    }

    private fun bindViewsWithData() {
        if (data != null) {
            // An account is skipped if it has no IBAN, if its IBAN matches the excluded one
            // ignoring case, if its currency matches the excluded one ignoring case, or if its
            // category is not in allowedCategories().
            val accountsToExclude = excludeAccountFromList()
            val excludeCurrencyFromList = excludeCurrencyFromList()
            val list = data!!.acc ?: return
            for (item in list) {
                if (item.iban == null) continue
                if (accountsToExclude != null && item.iban.equals(
                        accountsToExclude,
                        ignoreCase = true
                    )
                ) continue
                if (excludeCurrencyFromList != null && excludeCurrencyFromList.equals(
                        item.ccy,
                        ignoreCase = true
                    )
                ) continue
                // allowedCategories() must not return null, or the !! throws; it is called once
                // per account.
                if (!allowedCategories()!!.contains(item.categoryType)) continue

                // Row fields are description, description, balance text, IBAN and no card ref;
                // e.g. acyBalance 250.00 with ccy EUR shows 250.00 EUR.
                mutableList.add(
                    RecyclerViewWithSearchAdapterModel(
                        item.acDesc,
                        item.description,
                        "${item.acyBalance} ${item.ccy}",
                        item.iban,
                        null
                    )
                )
            }

            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setup(mutableList, getString(R.string.pmt_acc_hint_text), false)
            if (mutableList.isEmpty()) {
                requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionEmpty(true)
            }


            // Runs after setup, so the payment-data preselection targets the populated list.
            updateUIFromPaymentData()
        }
    }

    /**
     * Accounts in any category not in this array are left out of the list.
     */
    protected abstract fun allowedCategories(): Array<BalCustAcc.CategoryType>?
    fun excludeCurrencyFromList(): String? {
        return null
    }

    /**
     * IBAN to leave out, compared ignoring case; the default null excludes nothing.
     */
    open fun excludeAccountFromList(): String? {
        return null
    }

    /**
     * IBAN already held in the payment object, used to preselect a row; null skips preselection.
     */
    protected abstract fun getAccountFromPaymentData(): String?
    protected abstract fun getLayoutId(): Int
    private fun updateUIFromPaymentData() {
        val iban = getAccountFromPaymentData() ?: return
        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setSelectedForAcc(iban)
    }

    /**
     * Maps the chosen row back to the full account by matching IBANs. Returns null when nothing is
     * loaded, no row is selected (index -1) or no account has that IBAN. The acc!! holds because
     * rows are built only from a non-null acc list.
     */
    protected val selectedAccount: BalCustAcc?
        get() {
            if (data == null) return null

            if (requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).getSelected() == -1) return null

            val results = requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).getSelectedModel() as RecyclerViewWithSearchAdapterModel

            for (item in data!!.acc!!) {
                if (item.iban == results.iban) {
                    return item
                }
            }
            return null
        }

    protected fun setSelectedAccount(iban: String?) {
        // Only stored here; setSelectionByIban applies it after the next load, or on resume once
        // rows exist.
        ibanToSelectAccount = iban
    }

    /**
     * With no selection, shows the not-selected text as a user-message dialog and returns false to
     * hold the wizard on this step.
     */
    override fun isDataValid(): Boolean {
        if (selectedAccount != null) return true
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.pmt_step1_acc_not_selected),
            ProgressDialogFragment.ProgressDialogType.UserMessage
        )
        return false
    }

    override fun getPaymentData(): UploadPaymentData? {
        return paymentData
    }

    private fun setSelectionByIban() {
        val selectedAccountIban = ibanToSelectAccount ?: return
        // Skips when no accounts were loaded; the IBAN stays stored for a later attempt.
        if (data == null || data!!.acc == null || data!!.acc!!.size <= 0) return
        requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler)
            .setSelectedForAcc(selectedAccountIban)
    }

    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<BalCustMain?>(activity, null) {
        /**
         * Order matters: data is set before bindViewsWithData, which returns early on null. The
         * stored IBAN selection is applied after the payment-data preselection that runs inside
         * it.
         */
        public override fun onRequestSuccess(result: BalCustMain?) {
            super.onRequestSuccess(result)
            requireView().findViewById<RecyclerViewWithSearch>(R.id.acc_recycler).setActionDone()
            data = result
            bindViewsWithData()
            setSelectionByIban()
        }
    }
}
