/*
 * Fragment step that lists the accounts eligible for the current cash desk operation, lets the
 * user filter them and pick one, and hands the choice to the next step. onCreate reads the request
 * form from the "reqModel" argument, builds list items from CashBranchDataProvider and records
 * each item's source account in accountByItem. onCreateView then wires the list, the search box
 * and the click listener, and shows a no-accounts message instead when the adapter is empty. A
 * click looks up the account, asks for confirmation for term deposits on non-deposit screens,
 * copies the account fields into the form and opens one of two follow-up steps, depending on the
 * screen type.
 */
package com.alvador.fibank.ui.cashbranch.steps

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.query.custbal.BalCustAcc
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.cashbranch.adapters.CashBranchAdapter
import com.alvador.fibank.ui.cashbranch.bindingModel.CashDeskUserRequestForm
import com.alvador.fibank.ui.cashbranch.items.CashDepositAccountListItem
import com.alvador.fibank.ui.cashbranch.util.CashBranchDataProvider
import com.alvador.fibank.ui.cashbranch.util.CashDeskScreenType
import com.alvador.fibank.ui.cashbranch.util.ColorUtils
import com.alvador.fibank.ui.cashbranch.util.listener.NarrativeEditTextOnEditorListener
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.google.android.material.bottomnavigation.BottomNavigationView

class CashDeskCardChoiceStep : FibFragment(), View.OnClickListener, CashBranchAdapter.ItemClickListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Created in initData during onCreate, so it exists and already holds items before
     * onCreateView binds it to the RecyclerView.
     */
    private lateinit var adapter: CashBranchAdapter

    /**
     * The default instance is replaced in initData by the form passed in the arguments; its screen
     * field drives filtering, titles and which next step opens.
     */
    private var userForm: CashDeskUserRequestForm = CashDeskUserRequestForm()

    private var searchTv: EditText? = null

    /**
     * Maps each displayed item back to the account it was built from; onCardItemClicked uses
     * getValue, which throws when an item has no entry, so every item given to the adapter must be
     * registered here.
     */
    private val accountByItem = HashMap<CashDepositAccountListItem, BalCustAcc>()

    /**
     * initData must run first because bindViewsWithData reads userForm.screen and fills the
     * adapter created there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        bindViewsWithData()
    }

    private fun initData() {
        adapter = CashBranchAdapter(ArrayList())

        // The form is required: a missing arguments bundle, a missing "reqModel" entry or an entry
        // of another type throws here.
        userForm = arguments!!.getParcelable<Parcelable>("reqModel")!! as CashDeskUserRequestForm


    }

    /**
     * Switches to the empty-message layout only when the adapter reports zero items; otherwise the
     * list stays as inflated.
     */
    private fun trySetNoCardsScreen(view: View) {
        if (adapter.itemCount != 0) {
            return
        }
        setNoCardsScreen(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.cash_desk_card_choice_step_view, container, false)


        bindView(view)

        trySetNoCardsScreen(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs on every resume, so the toolbar and header are set again when the user comes back to
     * this step.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }


    override fun onClick(v: View?) {

    }

    /**
     * position indexes adapter.filterListResult, the list as currently narrowed by the search
     * text, not the full account list.
     */
    override fun onCardItemClicked(view: View?, position: Int) {

        val account = accountByItem.getValue(adapter.filterListResult[position])
        // Term deposits picked on any screen except the plain deposit screen need confirmation:
        // the item stays highlighted while the dialog is open, No clears the highlight, and OK
        // continues into switchFragment.
        if (account.categoryType == BalCustAcc.CategoryType.TermDeposit &&
            userForm.screen != CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN
        ) {

            ColorUtils.markSelectedItem(view, requireContext())

            val builder = AlertDialog.Builder(activity as Context)
            builder.setTitle(R.string.deposit_acc_warning_title)
                .setMessage(R.string.deposit_acc_warning_msg)
                .setNegativeButton(android.R.string.no) { _, _ ->
                    ColorUtils.unMarkSelectedItem(view, requireContext())
                }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    switchFragment(
                        account.nextEmi,
                        account.ccy,
                        account.custAcNo,
                        account.acDesc,
                        account.iban,
                        account.description,
                        account.acyAvlBal
                    )
                }

            builder.create().show()

            // Returning keeps the dialog path from also falling through into the immediate switch
            // below.
            return
        }

        hideSoftKeyboard()

        ColorUtils.markSelectedItem(view, requireContext())

        switchFragment(
            account.nextEmi,
            account.ccy,
            account.custAcNo,
            account.acDesc,
            account.iban,
            account.description,
            account.acyAvlBal
        )
        userForm.acc = account
    }

    /**
     * Stores the amount in Double string form, e.g. 120.5 becomes "120.5" and 1000 becomes
     * "1000.0".
     */
    private fun setUserFormData(money: Double, ccy: String?) {
        userForm.amount = money.toString()
        userForm.ccy = ccy
    }

    /**
     * The per-screen title from CashDeskScreenType is used only when notMigratedToNewDesign is
     * true; otherwise the base title applies and setUpToolbar writes the header separately.
     */
    override fun getTitle(): String {
        if (notMigratedToNewDesign()) {
            return getString(CashDeskScreenType.getScreenTitle(userForm.screen))
        }

        return super.getTitle()
    }

    private fun bindView(view: View) {

        recyclerView = view.findViewById(R.id.cash_acc_list)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter

        val fromAcc: TextView = view.findViewById(R.id.from_acc)

        // On both withdrawal screens the heading becomes the "from account" text; all other
        // screens keep the layout's own text.
        if (
            userForm.screen == CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN
            ||
            userForm.screen == CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN
        ) {
            fromAcc.text = getString(R.string.pmt_step1_from_acc)
        }

        searchTv = view.findViewById(R.id.cash_desk_search_tv)
        searchTv!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change of the search text is handed to the adapter's filter, which decides what
            // filterListResult holds for later clicks.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter.filter.filter(s)
                adapter.notifyDataSetChanged()
            }

        })

        searchTv!!.setOnEditorActionListener(
            NarrativeEditTextOnEditorListener(
                searchTv!!,
                requireContext()
            )
        )

        // Without this, item clicks would never reach onCardItemClicked.
        adapter.listener = this
    }


    /**
     * Copies the chosen account into userForm and opens the next step. The form goes into the
     * bundle only when custAcNo is non-null; with a null custAcNo the next step gets no "reqModel"
     * entry.
     */
    private fun switchFragment(
        money: Double?,
        currency: String?,
        custAcNo: String?,
        accDesc: String?,
        iban: String?,
        description: String?,
        acyAvlBal: Double
    ) {

        val bundle = Bundle()

        if (custAcNo != null) {
            userForm.accountNo = custAcNo
            userForm.iban = iban
            userForm.accountDesc = accDesc
            userForm.accountAmount = acyAvlBal
            userForm.accDesc = description

            bundle.putParcelable("reqModel", userForm)
        }

        // Делаем переход


        if (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN) {
            // Loan deposits go to the installment-or-other-amount step with amount and currency as
            // strings; money comes from the account's nextEmi and must be non-null, or the !! in
            // setUserFormData's call throws.
            val nextStep = CashDeskFullInstallmentOrOtherAmountStep()
            bundle.putString("account_amount", money.toString())
            bundle.putString("account_currency", currency)
            nextStep.arguments = bundle
            setUserFormData(money!!, currency)
            this.switchContentListener.switchContent(
                nextStep,
                true,
                CashDeskFullInstallmentOrOtherAmountStep::class.java.name
            )
        } else {

            // Every other screen goes to the amount-and-narrative step with the form and only the
            // currency added.
            val nextStep = CashDeskAmountAndNarrativeStep()

            // Adding the currency after assigning arguments still reaches the fragment, because it
            // keeps this same Bundle object.
            nextStep.arguments = bundle
            bundle.putString("account_currency", currency)
            this.switchContentListener.switchContent(
                nextStep,
                true,
                CashDeskAmountAndNarrativeStep::class.java.name
            )
        }

    }

    /**
     * Returns the accounts CashBranchDataProvider selects for the current screen, or an empty list
     * when it returns null, so callers never handle null.
     */
    private fun filterData(): List<BalCustAcc> {
        val list = CashBranchDataProvider.filterDataByScreen(userForm.screen)
        return list ?: emptyList()
    }

    /**
     * Hides the list and its shadow and shows a message; the credit card deposit screen gets
     * credit-card wording and every other screen the generic one.
     */
    private fun setNoCardsScreen(view: View) {
        view.findViewById<RecyclerView>(R.id.cash_acc_list).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.recycler_view_above_shadow).visibility = View.GONE
        val noCardsTv: TextView = view.findViewById(R.id.no_cards_tv)
        noCardsTv.visibility = View.VISIBLE
        if (userForm.screen == CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN) {
            noCardsTv.text = getString(R.string.cash_branch_no_credit_cards_message)
        } else {
            noCardsTv.text = getString(R.string.cash_branch_no_cards_message)
        }
    }

    /**
     * Rebuilds the displayed items from the screen's accounts; the map is cleared first so no item
     * from an earlier build keeps pointing at an old account.
     */
    private fun bindViewsWithData() {

        val list = filterData()
        accountByItem.clear()

        val filteredList: ArrayList<CashDepositAccountListItem> = arrayListOf()

        for (account: BalCustAcc in list) {
            val name = account.description
            var accountBalance = account.acyBalance
            // Loan accounts show their opening balance instead of the current balance.
            if (account.categoryType == BalCustAcc.CategoryType.Loan) {
                accountBalance = account.acyOpeningBal
            }
            var iBan = account.iban
            // && binds tighter than ||, so this reads (loan screen and not a current account) or
            // no IBAN: a loan account on the loan screen shows cardAccount even when it has an
            // IBAN, and any account without an IBAN falls back to cardAccount.
            if (userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN &&
                account.categoryType != BalCustAcc.CategoryType.CurrAccount || iBan == null
            ) {
                iBan = account.cardAccount
            }

            // On the loan screen, current accounts are listed only with a positive todLimit, e.g.
            // 0 drops the account and 500 keeps it; all other accounts are always listed.
            if (account.categoryType == BalCustAcc.CategoryType.CurrAccount &&
                userForm.screen == CashDeskScreenType.DEPOSIT_AT_CASH_DESK_LOAN_SCREEN
            ) {

                if (account.todLimit > 0) {
                    filteredList.add(
                        CashDepositAccountListItem(
                            name!!,
                            iBan!!,
                            account.categoryType,
                            accountBalance,
                            account.acDesc,
                            account.ccy!!
                        )
                    )
                    // The item just added becomes the key, so a later click on it can recover the
                    // full account.
                    accountByItem[filteredList.last()] = account
                }

            } else {
                // name, the chosen IBAN or card account, and ccy must be non-null, or the !!
                // throws during onCreate.
                filteredList.add(
                    CashDepositAccountListItem(
                        name!!,
                        iBan!!,
                        account.categoryType,
                        accountBalance,
                        account.acDesc,
                        account.ccy!!
                    )
                )
                accountByItem[filteredList.last()] = account

            }

        }

        // Both adapter lists point at the same ArrayList, so the full and filtered views start
        // identical until the search text changes.
        synchronized(adapter) {
            adapter.accList = filteredList
            adapter.filterListResult = filteredList
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Acts only inside MainActivityNewDesign: it hides bottom navigation and the main layout,
     * shows the top layout with a back arrow, and sets the header from getScreenTitle; other
     * activities are left as they are.
     */
    private fun setUpToolbar() {
        if (activity is MainActivityNewDesign) {

            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
                View.GONE

            requireActivity().findViewById<ConstraintLayout>(R.id.main_cl).visibility = View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.top_layout).visibility =
                View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.image_back).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.header_title).visibility = View.VISIBLE
            requireActivity().findViewById<ImageView>(R.id.header_icon).visibility = View.GONE



            // The back arrow behaves like the system back action.
            requireActivity().findViewById<ImageView>(R.id.image_back).setOnClickListener {
                requireActivity().onBackPressed()
            }

            requireActivity().findViewById<TextView>(R.id.header_title).text =
                getString(getScreenTitle(userForm.screen))

        }
    }

    /**
     * Maps each screen type to a title string; any type not named here, including
     * DEPOSIT_AT_CASH_DESK_LOAN_SCREEN, gets the loan deposit title.
     */
    fun getScreenTitle(screenType: CashDeskScreenType): Int {
        return when (screenType) {
            CashDeskScreenType.DEPOSIT_AT_CASH_DESK_SCREEN -> R.string.cash_desk_deposit_at_cash_desk
            CashDeskScreenType.WITHDRAW_UP_TO_5000_SCREEN -> R.string.cash_desk_withdrawal_at_cash_desk_short
            CashDeskScreenType.WITHDRAW_OVER_5000_SCREEN -> R.string.cash_desk_request_for_withdrawal_at_cash_desk_short
            CashDeskScreenType.DEPOSIT_ON_CREDIT_CARD_SCREEN -> R.string.cash_desk_deposit_at_cash_desk_on_cCard_short
            else -> R.string.cash_desk_deposit_at_cash_desk_on_loan
        }
    }
}
